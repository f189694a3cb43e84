/*
 * Stand-in for Google Play services InstanceID (com.google.android.gms.iid.InstanceID), which no
 * registry serves; the app names it GcmTokenProvider. The first request for a sender and scope
 * creates a token and keeps it in this install's preferences, so later requests get the same one.
 * Creating one needs the network, as the real service does: offline it fails with
 * SERVICE_NOT_AVAILABLE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.UUID;

public class GcmTokenProvider {

    private static final String PREFS_NAME = "instance_id";

    private final Context context;
    private final SharedPreferences prefs;

    private GcmTokenProvider(Context context) {
        this.context = context.getApplicationContext();
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static GcmTokenProvider getInstance(Context context) {
        return new GcmTokenProvider(context);
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        String key = authorizedEntity + ":" + scope;
        synchronized (GcmTokenProvider.class) {
            String token = prefs.getString(key, null);
            if (token == null) {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
