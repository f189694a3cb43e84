package com.dorrovik.ritmo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.RequestQueue;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.music_player.service.MusicService;
import com.dorrovik.ritmo.notification.NotifierService;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;
import com.farsitel.bazaar.InAppBillingService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppUtils;
import unnamed.GsonRequest;
import unnamed.LoadingDialog;
import unnamed.SharedPrefs;
import unnamed.UserProfile;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1, reached through the
 * settings the README names, with what the host would give it: the music service and the Bazaar
 * billing service (unpaid) to bind to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    protected static BackendServer backend;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        pointAppAt(backend);
    }

    /** The settings that the start command sets too; read by RootApp and ApiUrls. */
    public static void pointAppAt(BackendServer server) {
        System.setProperty("backend.retrofit.url", server.baseUrl() + "/");
        System.setProperty("backend.volley.url", server.baseUrl());
        System.setProperty("backend.ws.url", server.wsUrl());
    }

    /**
     * Each test starts as a new install would: Robolectric empties the preferences, and the app's
     * caches of them, its session token, its HTTP cache, its one loading dialog and the event bus
     * with the screens of earlier tests on it, which live on in memory, go with them.
     */
    @Before
    public void hostServices() throws ReflectiveOperationException {
        forgetRequests();
        GsonRequest.defaultQueue = null;
        GsonRequest.sslQueue = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife's click debouncing is process-wide; a test that ends right after a click
        // leaves it off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field cache = CacheProvider.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        LoadingDialog.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        SharedPrefs.stringCache = null;
        SharedPrefs.booleanCache = null;
        SharedPrefs.intCache = null;
        AppUtils.setToken(RuntimeEnvironment.getApplication(), "");
        AppUtils.setProfile(RuntimeEnvironment.getApplication(), new UserProfile());
        provideHostServices(RuntimeEnvironment.getApplication());
    }

    /**
     * A new process has no requests under way: answers to an earlier test's requests would reach
     * the next test's main thread. (GsonRequest.cancel does not cancel.)
     */
    private static void forgetRequests() {
        for (RequestQueue queue : new RequestQueue[] {GsonRequest.defaultQueue, GsonRequest.sslQueue}) {
            Set<?> requests = queue == null ? Collections.emptySet() : ReflectionHelpers.getField(queue, "mCurrentRequests");
            synchronized (requests) {
                for (Object request : requests) {
                    ReflectionHelpers.setField(request, "mCanceled", true);
                }
            }
        }
    }

    /** What the device would hand the app: its own music service and the billing app's service. */
    public static void provideHostServices(Application app) {
        Intent music = new Intent(app, MusicService.class);
        MusicService service = Robolectric.setupService(MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(music,
                new ComponentName(app, MusicService.class), service.onBind(music));
        Intent bazaar = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND").setPackage("com.farsitel.bazaar");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bazaar,
                new ComponentName("com.farsitel.bazaar", InAppBillingService.class.getName()),
                Robolectric.setupService(InAppBillingService.class).onBind(bazaar));
    }

    /**
     * The main screen as a device runs it. It binds the player in onCreate and again in onStart,
     * with one connection: a device calls that connection back once, Robolectric once a bind,
     * which would build the tabs twice, and the second home page could cover a screen that an
     * answer to the first had opened.
     */
    public static class BindsOnce extends MainActivity {
        private final Set<ServiceConnection> bound = new HashSet<>();

        @Override
        public boolean bindService(Intent service, ServiceConnection connection, int flags) {
            return !bound.add(connection) || super.bindService(service, connection, flags);
        }
    }

    /** Starts the main screen as the splash does, and waits until it has bound the player. */
    public static MainActivity startMain() {
        return startMain(BindsOnce.class, null);
    }

    /** The same, with the intent that opens it, or null for the plain start. */
    public static MainActivity startMain(Intent intent) {
        return startMain(BindsOnce.class, intent);
    }

    /**
     * Starts the main screen, or a test's subclass of it, with the intent (null: the launcher's),
     * and waits until it has bound the player.
     */
    public static <T extends MainActivity> T startMain(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        T activity = controller.get();
        idleUntil("the music service", () -> activity.getMusicService() != null);
        return activity;
    }

    /** Leaves the screens started so far, as closing the app does: they stop taking the app's events. */
    @After
    public void closeScreens() {
        forgetRequests();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** The screen that the activity shows in its container. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Runs the main looper until the activity shows a screen of the class. */
    public static void waitFor(FragmentActivity activity, Class<?> screen) {
        idleUntil(screen.getSimpleName(), () -> screen.isInstance(shown(activity)));
    }

    /** The first visible view under root whose text is the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs a notification's click through NotifierService; answers the activity it launches. */
    public static Intent launchedBy(Intent click) {
        Robolectric.buildService(NotifierService.class, click).create().startCommand(0, 1);
        Intent[] launch = new Intent[1];
        idleUntil("the launch", () -> (launch[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return launch[0];
    }

    /** A request to the stand-in as the logged-in user, answered with its body. */
    public static String call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + AppUtils.getToken(RuntimeEnvironment.getApplication()));
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds: network answers arrive from other threads. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
