/*
 * Starts SplasActivity against the version config served by the test backend and checks where it
 * goes next. With no newer version it goes straight to MainActivity; with a mandatory or optional
 * update it stops on a MaterialDialog. The backend is shared, so each test's config is reset
 * afterwards. Started intents are taken from the application shadow one at a time, so each
 * nextActivity call consumes the next one.
 */
package com.dorrovik.ritmo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.activity.SplasActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils2;
import unnamed.UpdateDialog;
import unnamed.UpdateDialogManager;
import unnamed.UpdateManager;
import unnamed.UserIdProvider;

public class SplashTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written from inside the idleUntil lambda, which cannot assign a local, and returned once an
     * intent turns up.
     */
    private Intent next;

    @After
    public void noUpdate() {
        // Resetting after every test stops a version set by one test from halting later splashes
        // on a dialog.
        backend.setConfigVersion(null, "optional");
    }

    private Intent nextActivity() {
        // getNextStartedActivity removes what it returns, so the intent is kept in the field
        // instead of being fetched twice.
        idleUntil("the next screen", () -> (next = shadowOf(app).getNextStartedActivity()) != null);
        return next;
    }

    private MaterialDialog splashStopsOnDialog() {
        // an earlier splash's dialog may still be the latest until this one's config arrives
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SplasActivity.class).setup();
        // Both checks are needed: the identity check stops an older splash's dialog from passing,
        // and the type check rejects any other dialog.
        idleUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two more seconds of looper time nothing has started, which shows the splash really
        // waits on the dialog.
        assertNull(shadowOf(app).getNextStartedActivity());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void routesALoggedOutUserToMain() throws Exception {
        // The config is asked for the app's own version, the one the update check compares with.
        assertEquals(AppUtils2.getVersion(app), UserIdProvider.getUserId(app));
        Robolectric.buildActivity(SplasActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void aMandatoryUpdateStopsThereAndDownloadsThePackage() {
        backend.setConfigVersion("2.0", "mandatory");
        MaterialDialog update = splashStopsOnDialog();

        update.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming replaces the update dialog as the latest one, and the next intent has the
        // Android package archive type, an install request.
        assertNotSame(update, ShadowDialog.getLatestDialog());
        assertEquals("application/vnd.android.package-archive", nextActivity().getType());
        // The download is stored under the external cache, named by update kind and version, and
        // must not be empty.
        assertTrue(new java.io.File(app.getExternalCacheDir(), "musicapp/Update_mandatory_2.0").length() > 0);

        // Next time (a new process, without the update screens of this one) the downloaded package
        // is installed without downloading it again.
        for (Class<?> single : new Class<?>[] {UpdateDialog.class, UpdateDialogManager.class, UpdateManager.class}) {
            // Clearing each class's static instance field drops those singletons, the way a new
            // process would start without them.
            ReflectionHelpers.setStaticField(single, "instance", null);
        }
        MaterialDialog again = splashStopsOnDialog();
        again.getActionButton(DialogAction.POSITIVE).performClick();
        // No new dialog opens this time: the package already in the cache is handed to the
        // installer directly.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertEquals("application/vnd.android.package-archive", nextActivity().getType());
    }

    @Test
    public void anIgnoredOptionalUpdateGoesOnToMain() {
        backend.setConfigVersion("2.0", "optional");
        // The negative button turns down the optional update.
        splashStopsOnDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
