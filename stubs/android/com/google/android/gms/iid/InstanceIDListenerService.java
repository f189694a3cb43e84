/*
 * Stand-in for Google Play services InstanceID (com.google.android.gms.iid.InstanceIDListenerService),
 * which no registry serves. A start intent is taken as a token refresh.
 */
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called when the tokens of this install must be fetched again.
     */
    public void onTokenRefresh() {
    }
}
