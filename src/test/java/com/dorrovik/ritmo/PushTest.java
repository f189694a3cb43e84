package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorrovik.ritmo.notification.MyInstanceIDListenerService;
import com.dorrovik.ritmo.notification.RegistrationIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.SharedPrefs;

/** Push registration (J29): the token from InstanceID is sent to the server and kept. */
public class PushTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theStartRegistersATokenThatLoginAndRefreshSendAgain() {
        int before = backend.pushTokens().size();
        startMain();
        Intent fromMain = startedRegistration();
        assertEquals("FROM_MAIN", fromMain.getAction());
        handle(fromMain);
        idleUntil("the kept token", () -> !token().isEmpty());
        assertEquals(token(), backend.pushTokens().get(before));

        // A kept token is not sent again from the start, but is after a login.
        handle(fromMain);
        handle(new Intent(app, RegistrationIntentService.class).setAction("FROM_LOGIN"));
        idleUntil("the login's registration", () -> backend.pushTokens().size() == before + 2);

        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        assertEquals("", token());
        handle(startedRegistration());
        idleUntil("the renewed token", () -> backend.pushTokens().size() == before + 3 && !token().isEmpty());
    }

    @Test
    public void withoutATokenTheUserIsAskedToInstallPlayServices() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        handle(new Intent(app, RegistrationIntentService.class).setAction("FROM_LOGIN"));
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(120);
        assertNotNull(notice);
        assertEquals("پیشنهاد نصب", shadowOf(notice).getContentTitle());
        assertEquals("", token());
    }

    private String token() {
        return SharedPrefs.getString2(app, "GCM_TOKEN", "");
    }

    private Intent startedRegistration() {
        ComponentName registration = new ComponentName(app, RegistrationIntentService.class);
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (registration.equals(i.getComponent())) {
                return i;
            }
        }
        throw new AssertionError("RegistrationIntentService was not started");
    }

    private static void handle(Intent intent) {
        Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().handleIntent();
    }
}
