/*
 * Fetches a GCM token and registers it through PushRegistrar, keeping GCM_TOKEN in shared
 * preferences in step with the outcome. A FROM_LOGIN action always fetches and registers; any
 * other action does so only while the stored token is empty. The registrar reports back through
 * setTokenSaved, which stores or clears the token. If fetching or registering throws, a fixed
 * notification is shown instead.
 */
package com.dorrovik.ritmo.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.dorrovik.naqare.R;

import unnamed.AppUtils;
import unnamed.GcmTokenProvider;
import unnamed.PushCallback;
import unnamed.PushRegistrar;
import unnamed.PushRegistration;
import unnamed.RitmoPlatform;
import unnamed.SharedPrefs;

public class RegistrationIntentService extends IntentService implements PushCallback{

    /**
     * The last fetched token, read by setTokenSaved when the registrar calls back.
     */
    private String token;
    /**
     * Built during field initialization, with this service as both the platform context and the
     * callback.
     */
    private PushRegistration tokenPresenter = new PushRegistrar(new RitmoPlatform(this), this);

    public RegistrationIntentService() {
        // Names the worker thread; IntentService handles queued intents one at a time on it.
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Login forces a fresh registration even when a token is already stored.
            if ("FROM_LOGIN".equals(intent.getAction())) {
                try {
                    token = GcmTokenProvider.getInstance(this).getToken(getResources().getString(R.string.gcm_defaultSenderId),
                                                                       "GCM");
                    tokenPresenter.registerToPush(token);
                } catch (Exception e) {
                    showNotification("پیشنهاد نصب",
                                     "لطفاً برای کارایی بهتر نقاره Google play services  را نصب نمایید");
                    e.printStackTrace();
                }
            } else {
                // An empty stored token, as left by onTokenRefresh or a failed save, triggers
                // registration; otherwise the intent does nothing.
                if (SharedPrefs.getString2(this,
                                           "GCM_TOKEN",
                                           "").equals("")) {
                    try {
                        token = GcmTokenProvider.getInstance(this).getToken(getResources().getString(R.string.gcm_defaultSenderId),
                                                                           "GCM");
                        tokenPresenter.registerToPush(token);
                    } catch (Exception e) {
                        showNotification("پیشنهاد نصب",
                                         "لطفاً برای کارایی بهتر نقاره Google play services  را نصب نمایید");
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String title, String message) {
        Context context = getBaseContext();
        final NotificationCompat.Builder builder = new NotificationCompat.Builder
                (context)
                .setSmallIcon(AppUtils.getLogoResId())
                .setContentTitle(title)
                .setContentText(message);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);

        // The fixed id 120 keeps this apart from push id 1, and repeats replace each other.
        notificationManager.notify(120, builder.build());
    }

    @Override
    public void setTokenSaved(boolean isSuccessfulyLiked) {
        // On success the token is stored; on failure GCM_TOKEN is emptied, so the next non-login
        // start retries. An empty token changes nothing either way.
        if (isSuccessfulyLiked) {
            if (!token.equals(""))
                SharedPrefs.putString(this, "GCM_TOKEN", token);
        } else {
            if (!token.equals(""))
                SharedPrefs.putString(this, "GCM_TOKEN", "");
        }
    }
}
