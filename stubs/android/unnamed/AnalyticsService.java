/*
 * Stand-in for the outside analytics service that the app's Analytics facade reports to (the code
 * does not name its host). Each event and timing hit it is sent is written to the log.
 */
package unnamed;

import android.util.Log;

public final class AnalyticsService {

    private static final String TAG = "AnalyticsService";

    private AnalyticsService() {
    }

    public static void sendEvent(String category, String action, String label) {
        Log.i(TAG, "event category=" + category + " action=" + action + " label=" + label);
    }

    public static void sendTiming(String category, String variable, String label, long millis) {
        Log.i(TAG, "timing category=" + category + " variable=" + variable + " label=" + label
                + " millis=" + millis);
    }
}
