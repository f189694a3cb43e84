/*
 * On a token refresh, empties the stored GCM_TOKEN and starts RegistrationIntentService, whose
 * empty-token check then fetches and registers a new token; exceptions are only printed.
 */
package com.dorrovik.ritmo.notification;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import unnamed.SharedPrefs;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {

        try {
            SharedPrefs.putString(this,
                                  "GCM_TOKEN",
                                  "");

            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
