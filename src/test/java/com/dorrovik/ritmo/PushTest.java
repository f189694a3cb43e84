/*
 * Tests push setup and messages by driving the services by hand. startedRegistration takes the
 * RegistrationIntentService intent from the queue of started services, and handle runs a new
 * instance of that service on it; the token it keeps is read from the GCM_TOKEN setting, while the
 * backend records every token sent. push delivers a message to GcmMessageHandler and returns the
 * newest notification, and clickOf gives the intent that notification opens.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dorrovik.ritmo.notification.GcmMessageHandler;
import com.dorrovik.ritmo.notification.MyInstanceIDListenerService;
import com.dorrovik.ritmo.notification.RegistrationIntentService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.SharedPrefs;

/** Push: the token from InstanceID is sent to the server and kept; a message shows a notification. */
public class PushTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theStartRegistersATokenThatLoginAndRefreshSendAgain() {
        // Tokens already recorded by the backend; later checks count only new ones.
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
        // A count of before + 2 shows the second FROM_MAIN sent nothing while the login sent the
        // token again.
        idleUntil("the login's registration", () -> backend.pushTokens().size() == before + 2);

        // A refresh clears the kept token at once and starts a new registration, which
        // startedRegistration then picks up.
        Robolectric.setupService(MyInstanceIDListenerService.class).onTokenRefresh();
        assertEquals("", token());
        handle(startedRegistration());
        // The renewed token is the third one sent and is kept again.
        idleUntil("the renewed token", () -> backend.pushTokens().size() == before + 3 && !token().isEmpty());
    }

    @Test
    public void withoutATokenTheUserIsAskedToInstallPlayServices() {
        // With no active network a FROM_LOGIN registration keeps no token and posts notification
        // 120, whose title suggests an install.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        handle(new Intent(app, RegistrationIntentService.class).setAction("FROM_LOGIN"));
        Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(120);
        assertNotNull(notice);
        assertEquals("پیشنهاد نصب", shadowOf(notice).getContentTitle());
        assertEquals("", token());
    }

    @Test
    public void aMessageShowsANotificationThatOpensItsItemOrLink() {
        // internal_type "0" with internal_id "101" opens an album, under the action string as
        // spelled, with an extra naming al-2001.
        Notification album = push("title", "آلبوم تازه", "message", "باران را بشنوید", "internal_type", "0", "internal_id", "101");
        assertEquals("آلبوم تازه", shadowOf(album).getContentTitle());
        assertEquals("باران را بشنوید", shadowOf(album).getContentText());
        Intent launch = launchedBy(clickOf(album));
        assertEquals("luanch_album", launch.getAction());
        assertTrue(launch.getStringExtra("album").contains("al-2001"));

        // A message with external_url opens that URL as the intent's data.
        Notification news = push("title", "خبر", "message", "بخوانید", "external_url", "https://music.example/news/spring");
        assertEquals("https://music.example/news/spring", launchedBy(clickOf(news)).getDataString());
    }

    /** Delivers a message with these keys and values; answers the notification it shows. */
    private Notification push(String... payload) {
        Intent message = new Intent(app, GcmMessageHandler.class).putExtra("from", "sender");
        // The payload is read as key and value pairs, so an odd count throws at the last key.
        for (int i = 0; i < payload.length; i += 2) {
            message.putExtra(payload[i], payload[i + 1]);
        }
        Robolectric.buildService(GcmMessageHandler.class, message).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // The newest notification is the one this message posted.
        return shown.get(shown.size() - 1);
    }

    private static Intent clickOf(Notification notice) {
        // The intent stored in the shadow of the content PendingIntent.
        return shadowOf(notice.contentIntent).getSavedIntent();
    }

    private String token() {
        return SharedPrefs.getString2(app, "GCM_TOKEN", "");
    }

    private Intent startedRegistration() {
        ComponentName registration = new ComponentName(app, RegistrationIntentService.class);
        // Started-service intents are consumed as they are read, and others are discarded, so a
        // later call sees only services started since.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (registration.equals(i.getComponent())) {
                return i;
            }
        }
        throw new AssertionError("RegistrationIntentService was not started");
    }

    private static void handle(Intent intent) {
        // A fresh service instance is built for each intent, so no state carries between calls
        // except what it stores in settings.
        Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().handleIntent();
    }
}
