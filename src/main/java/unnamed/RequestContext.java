/*
 * Adapts an Android Context to the NetworkContext interface, giving access to login state, token,
 * user id, operator name, base URL, connectivity, cache and logging. Most methods pass the context
 * to AppUtils or another helper and return what it gives back. Opening the login screen takes two
 * steps: openAuthenticationOnUiThread posts the shared OpenAuthenticationTask to the activity's UI
 * thread, and that task's run calls openAuthentication, which posts a new FragmentAuthentication
 * on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dorrovik.ritmo.fragment.setting.FragmentAuthentication;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class RequestContext implements NetworkContext {

    private Context context;

    public RequestContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn(context);
    }

    @Override
    public String getToken() {
        return AppUtils.getToken(context);
    }

    @Override
    public void endSession() {
        AppUtils.logout(context);
    }

    @Override
    public void openAuthenticationOnUiThread() {
        // Does nothing when the context is not an Activity, since only an Activity offers
        // runOnUiThread.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(
                    OpenAuthenticationTask.getInstance());
        }
    }

    /**
     * Static because the singleton task calls it without an instance. The fragment's arguments
     * carry "from" set to "fromMainActivity", and any exception is printed and swallowed, so the
     * caller gets no sign of failure.
     */
    static void openAuthentication() {
        try {
            Fragment fragmentAuthentication = new FragmentAuthentication();
            Bundle bundle = new Bundle();
            bundle.putString("from", "fromMainActivity");
            fragmentAuthentication.setArguments(bundle);

            EventBus.getDefault().post(
                    fragmentAuthentication);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getUserId() {
        // Returns an empty string, not null, when UserIdProvider throws.
        String s;
        try {
            s = UserIdProvider.getUserId(context);
        } catch (Exception e) {
            s = "";
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public String getOperatorName() {
        return AppUtils.getOperatorName(context);
    }

    @Override
    public void trackPaymentEvent(String what, String where) {
        Analytics.getInstance(context).trackEvent("Payment", what, where);
    }

    @Override
    public void setNumberVerified(boolean b) {
        AppUtils.setNumberVerified(context, b);
    }

    @Override
    public String toInternationalNumber(String number) {
        return AppUtils.toInternationalNumber(number);
    }

    @Override
    public boolean isConnected() {

        return NetworkUtils.isConnected(context);
    }

    // Logs the message in chunks of at most 3200 characters
    @Override
    public synchronized void log(String message) {
        // For example, 7000 characters log as 3200, 3200 and 600. Because the lock is reentrant,
        // the recursion runs under it, so the chunks of one call never interleave with another
        // call's. A null message throws NullPointerException.
        if (message.length() > 3200) {
            Log.i("Ritmo-Network-Core", message.substring(0, 3200));
            log(message.substring(3200));
        } else {
            Log.i("Ritmo-Network-Core", message);
        }
    }

    @Override
    public String getBaseUrl() {
        return AppUtils.getBaseUrl(context);
    }

    /**
     * Clears the cache through CacheHolder.CacheCleaner using this context.
     */
    @Override
    public void notifyChanged() {
        CacheHolder.CacheCleaner.clear(context);
    }

    @Override
    public File getCacheDir() {
        return context.getCacheDir();
    }
}
