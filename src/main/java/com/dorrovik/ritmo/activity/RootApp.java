/*
 * Sets up process-wide state once when the application starts: the local database, a shared font,
 * backend endpoints, crash reporting, a first-run analytics event and a download manager kept
 * until onTerminate. It also offers a static helper that removes the fragments of an activity.
 */
package com.dorrovik.ritmo.activity;

import android.graphics.Typeface;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import java.util.List;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.CrashReporting;
import unnamed.DebugTools;
import unnamed.DownloadManager;
import unnamed.RealmConfig;
import unnamed.RealmInstance;
import unnamed.AppConfig;

public class RootApp extends MultiDexApplication {

    public static final String SUBSCRIPTION_PRE_NUMBER = "207313";
    public static final String SUBSCRIPTION_UN_REGISTER = "off";
    public static final String SUBSCRIPTION_REGISTER = "100";

    /**
     * Static and loaded in onCreate, so it is null until the application has been created.
     */
    public static Typeface typeface;

    private DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // The database is initialised first, but its default configuration is only set at the end
        // of onCreate.
        RealmInstance.init(getApplicationContext());

        typeface = Typeface.createFromAsset(getAssets(), "fonts/changa_regular.ttf");

        // DebugTools is only initialised when isFeatureDisabled returns true.
        if (AppUtils.isFeatureDisabled())
            DebugTools.init(RootApp.this);

        // Both checks compare fixed literals. With "tunesMainProd" neither matches, so the second
        // pair is always used. baseUrl receives the HTTP base and webSocketUrl the WebSocket endpoint.
        if ("tunesMainProd".startsWith("tunesTest") || "tunesMainProd".equalsIgnoreCase("mci")) {

            AppConfig.Defaults.baseUrl = "http://203.0.113.104";
            AppConfig.Defaults.webSocketUrl = "ws://store1.service.example:80";
        }
        else {

            // Each value can be overridden by a JVM system property; otherwise the given default
            // is used.
            AppConfig.Defaults.baseUrl = System.getProperty("backend.retrofit.url", "http://api.service.example");
            AppConfig.Defaults.webSocketUrl = System.getProperty("backend.ws.url", "ws://store.service.example:8686");
        }

        CrashReporting.init(RootApp.this, new Crashlytics());

        // The first-run flag is cleared before the event is sent, so the Install event goes out
        // once for each stored flag.
        if (AppUtils.isFirstRun(RootApp.this)) {

            AppUtils.setFirstRun(RootApp.this, false);
            Analytics.getInstance(RootApp.this)
                    .sendEvent("Install", "FirstRun", "test");

        }

        // The manager is created with 5 and shut down in onTerminate.
        downloadManager = new DownloadManager(5);

        RealmConfig config = new RealmConfig.Builder().name("tunes.realm").withDefaults().build();
        RealmInstance.setDefaultConfiguration(config);
    }

    @Override
    public void onTerminate() {
        downloadManager.shutdown();
        super.onTerminate();
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * A null list and null entries are skipped. Each fragment is removed in its own committed
     * transaction, and a failure on one is printed while the loop continues.
     */
    public static void clearFragments(AppCompatActivity ctx) {

        try {

            List<Fragment> fragments = ctx.getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {

                    if (fragment != null) {

                        try {
                            ctx.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
