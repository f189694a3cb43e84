package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version name, which the config request sends as the app version.
 */
public class UserIdProvider {

    public static String getUserId(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
