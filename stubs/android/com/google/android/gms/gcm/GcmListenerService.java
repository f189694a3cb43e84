/*
 * Stand-in for Google Play services GCM (com.google.android.gms.gcm.GcmListenerService), which no
 * registry serves. A start intent is taken as one downstream message: its "from" extra is the
 * sender and its extras are the payload.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            onMessageReceived(data.getString("from"), data);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called once for each message received.
     */
    public void onMessageReceived(String from, Bundle data) {
    }
}
