package unnamed;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Hands crash reporting to the reporting kit. The first kit given is the one kept for the
 * process; later calls leave it in place.
 */
public final class CrashReporting {

    private static Crashlytics kit;

    private CrashReporting() {
    }

    public static synchronized void init(Context context, Crashlytics crashlytics) {
        if (kit == null) {
            kit = crashlytics;
        }
    }
}
