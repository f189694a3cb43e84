package com.dorrovik.ritmo.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

import unnamed.AppUtils;

/**
 * GCM listener entry point; downstream messages arrive here with the sender id and payload bundle.
 */
public class GcmMessageHandler extends GcmListenerService {

    /**
     * Shows the message's title and text. Its click goes to NotifierService: the message's
     * external_url when it has one, else the item of internal_type and internal_id.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(AppUtils.getLogoResId());
            builder.setContentTitle(data.getString("title"));
            builder.setContentText(data.getString("message"));

            Intent intentAction = new Intent(this, NotifierService.class);
            if (data.getString("external_url") != null) {
                intentAction.setAction("external_notify");
                intentAction.putExtra("external_url", data.getString("external_url"));
            } else {
                intentAction.setAction("internal_notify");
                intentAction.putExtra("internal_type", Integer.parseInt(data.getString("internal_type")));
                intentAction.putExtra("internal_id", Integer.parseInt(data.getString("internal_id")));
            }
            // Request code 1 keeps the extras apart from the download notification's PendingIntent.
            PendingIntent pIntentAction = PendingIntent.getService(getApplicationContext(), 1, intentAction,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntentAction);

            // One id for push messages, so a new message replaces the one before it.
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
