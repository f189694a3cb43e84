/*
 * Runs the app from its launcher activity under Robolectric and follows the activities it starts,
 * up to five screens. For each screen it prints the visible view tree and saves a PNG. After a
 * further wait it captures the last screen again and can click a view named by id. The output
 * directory, the wait and the click come from system properties. Waits alternate looper idling
 * with real sleeps, so work on other threads, such as backend calls, can finish while posted
 * main-thread tasks still run.
 */
package com.dorrovik.ritmo.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.ritmo.AppTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the backend stand-in on 127.0.0.1 (AppTestBase), then the launcher activity
 * from the manifest under Robolectric, following each activity it starts. Prints every screen it
 * reaches with its view tree and saves a screenshot of each. Not a test (Surefire's includes skip
 * the name); run it with
 *
 *   mvn -q test -Dtest=StartLauncher [-Dstart.out=target/start] [-Dstart.seconds=5] [-Dstart.click=tab_search]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Defaults to target/start. The result of mkdirs is not checked, so an existing directory
        // is fine.
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        System.out.println("backend stand-in: " + backend.baseUrl() + " (web socket " + backend.wsUrl() + ")");

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Activity activity = null;
        // Stops after five screens, or when no new activity starts within ten seconds. The labels
        // run launcher, screen1 to screen4, and activity ends as the last one launched.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            activity = launch(intent, screen == 0 ? "launcher" : "screen" + screen, out);
            intent = waitForNextActivity(app);
        }

        // start.seconds defaults to 3 when unset or not a number.
        long seconds = Long.getLong("start.seconds", 3L);
        // idleFor advances the looper's clock by the whole span at once; the real-time idle after
        // it lets other threads catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        idle(2000);
        dump(activity.getWindow().getDecorView(), "  ");
        shot(activity, new File(out, "after-" + seconds + "s.png"));

        String click = System.getProperty("start.click", "");
        if (!click.isEmpty()) {
            // getIdentifier returns 0 for an unknown name. The lookup is then skipped, and both
            // cases fail with the id named.
            int id = app.getResources().getIdentifier(click, "id", app.getPackageName());
            View v = id == 0 ? null : activity.findViewById(id);
            if (v == null) throw new AssertionError("no view with id '" + click + "'");
            // performClick returns true only if a click listener ran, so the printout shows
            // whether the click was handled.
            System.out.println("click: " + click + " -> performClick() = " + v.performClick());
            idle(2000);
            dump(activity.getWindow().getDecorView(), "  ");
            shot(activity, new File(out, "after-click.png"));
        }
    }

    private static Intent waitForNextActivity(Application app) {
        // Polls for up to ten real seconds; each round runs 50 ms of looper time and then sleeps
        // 50 ms. It returns null if nothing starts.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            sleep(50);
        }
        return null;
    }

    private static void idle(long millis) {
        // Runs until the wall-clock span is over; for example, 2000 ms gives about 20 rounds of 50
        // ms idle plus 50 ms sleep.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the run instead of being ignored.
            throw new AssertionError(e);
        }
    }

    private static Activity launch(Intent intent, String label, File out) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        long t0 = System.nanoTime();
        // setup runs the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1500);
        // The reported time includes the 1500 ms idle after setup.
        System.out.printf("started %s (%s) in %d ms%n", cls.getName(), label, (System.nanoTime() - t0) / 1_000_000);
        dump(activity.getWindow().getDecorView(), "  ");
        shot(activity, new File(out, label + ".png"));
        return activity;
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not resources, such as generated ones;
            // the id is then left out.
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A view that is not visible is skipped along with its whole subtree.
        if (v.getVisibility() == View.VISIBLE) {
            System.out.printf("%s%s%s%s [%d,%d %dx%d]%n", indent, v.getClass().getSimpleName(), id, text,
                    v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    static void shot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so a zero width or height makes
        // createBitmap throw. NATIVE graphics mode lets draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + file.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
