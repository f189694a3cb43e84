package com.dorrovik.ritmo.notification;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

/**
 * GCM listener entry point; downstream messages arrive here with the sender id and payload bundle.
 */
public class GcmMessageHandler extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
    }

}
