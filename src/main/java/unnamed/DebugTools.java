package unnamed;

import android.content.Context;
import android.os.StrictMode;

/**
 * Debug-only checks: StrictMode logs disk and network access on the main thread and leaked
 * resources.
 */
public final class DebugTools {

    private DebugTools() {
    }

    public static void init(Context context) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
