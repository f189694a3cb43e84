/*
 * Every event and timing hit reaches AnalyticsService through one process-wide instance. Only the
 * three-argument sendEvent and sendTiming call the service; each other method forwards to one of
 * them, and the two-argument event forms pass a null label. The hits go through without any
 * changes, and nothing is stored between calls apart from the instance itself.
 */
package unnamed;

import android.content.Context;

/**
 * The app's analytics facade. Screens report events and timings under several names; each name
 * hands its hit on to the analytics service unchanged.
 */
public class Analytics {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Analytics instance;

    private Analytics() {
    }

    /**
     * Synchronized so that two threads racing on the first call still share one instance; the
     * context is not read.
     */
    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void sendEvent(String category, String action, String label) {
        AnalyticsService.sendEvent(category, action, label);
    }

    public void sendEvent(String category, String action) {
        sendEvent(category, action, null);
    }

    public void trackEvent(String category, String action, String label) {
        sendEvent(category, action, label);
    }

    public void trackEvent(String category, String action) {
        sendEvent(category, action, null);
    }

    public void logEvent(String category, String action, String label) {
        sendEvent(category, action, label);
    }

    public void track(String category, String action) {
        sendEvent(category, action, null);
    }

    public void sendTiming(String category, String variable, String label, long millis) {
        AnalyticsService.sendTiming(category, variable, label, millis);
    }

    public void logTiming(String category, String variable, String label, long millis) {
        sendTiming(category, variable, label, millis);
    }
}
