/*
 * Reads and writes the default SharedPreferences, keeping an in-memory cache per value type so a
 * key is normally read from storage once. Getters fill the cache on first access and then serve
 * from it. Putters write storage and the cache together, so later getters see the new value at
 * once. Support items are stored as Gson JSON and bypass the caches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.ritmo_core.model.support.SupportItemsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SharedPrefs {

    private static final String TAG = SharedPrefs.class.getSimpleName();

    /**
     * Created by the first get or put of its type; it is public and shared by all callers.
     */
    public static HashMap<String, Boolean> booleanCache;
    public static HashMap<String, String> stringCache;
    public static HashMap<String, Integer> intCache;

    /**
     * The value read on the first call for a key is cached, including the default given on that
     * call; later calls return it whatever default they pass.
     */
    public static Boolean getBoolean2(Context context, String key, Boolean def) {
        if (booleanCache == null) {
            booleanCache = new HashMap<>();
        }
        if (!booleanCache.containsKey(key))

            booleanCache.put(
                    key,
                    PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def)
            );
        return booleanCache.get(key);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        if (booleanCache == null) {
            booleanCache = new HashMap<>();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the value is on disk before the cache is updated.
        editor.commit();
        booleanCache.put(key, value);
    }

    /**
     * Passes a null default, so a missing key caches and returns null.
     */
    public static String getString3(Context context, String key) {
        return getString2(context, key, null);
    }

    public static String getString2(Context context, String key, String def) {
        if (stringCache == null) {
            stringCache = new HashMap<>();
        }
        if (!stringCache.containsKey(key))

            stringCache.put(
                    key,
                    PreferenceManager.getDefaultSharedPreferences(context).getString(key, def)
            );
        return stringCache.get(key);
    }

    public static void putString(Context context, String key, String value) {
        if (stringCache == null) {
            stringCache = new HashMap<>();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes in the background, but the cache is updated right away, so getString2 in
        // this process returns the new value immediately.
        editor.apply();
        stringCache.put(key, value);
    }

    /**
     * Only stringCache is cleared here; a key that was cached as a boolean or an int keeps its
     * cached value.
     */
    public static void remove(Context context, String key) {
        if (stringCache == null) {
            stringCache = new HashMap<>();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
        stringCache.remove(key);
    }

    public static Integer getInt2(Context context, String key, Integer def) {
        if (intCache == null) {
            intCache = new HashMap<>();
        }
        if (!intCache.containsKey(key))

            intCache.put(
                    key,
                    PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def)
            );
        return intCache.get(key);
    }

    public static void putInt(Context context, String key, Integer value) {
        if (intCache == null) {
            intCache = new HashMap<>();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        intCache.put(key, value);
    }

    /**
     * Writes the JSON straight to preferences without touching stringCache.
     */
    public static void putSupportItems(Context context, String key, ArrayList<SupportItemsModel> supportItemsModels) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, (new Gson()).toJson(supportItemsModels));
            editor.commit();
    }

    /**
     * Reads preferences directly. A missing key gives a null JSON string, for which Gson returns
     * null, so callers must handle a null list.
     */
    public static ArrayList<SupportItemsModel> getSupportItems(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<SupportItemsModel>>(){}.getType();
        ArrayList<SupportItemsModel> obj = gson.fromJson(json, type);
        return obj;
    }

}
