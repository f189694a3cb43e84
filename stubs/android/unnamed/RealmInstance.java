/*
 * Stand-in for Realm (io.realm.Realm), under the name the app uses: Realm's native core does not
 * load on the JVM. Objects are kept in memory and, on every committed transaction, written as
 * JSON to the file that the configuration names in the app's files directory, so they outlive the
 * process. save stores a copy; queries return the stored objects, and changes made to those inside
 * a transaction are written when it commits.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmInstance {

    private static final Gson GSON = new Gson();

    private static Context appContext;
    private static RealmConfig defaultConfig;
    /**
     * The objects of each file read since init, by class name.
     */
    private static final Map<String, Map<String, List<Object>>> OPEN_FILES = new HashMap<>();

    private final RealmConfig config;
    private boolean inTransaction;

    private RealmInstance(RealmConfig config) {
        this.config = config;
    }

    /**
     * Runs once when the process starts, before any other use. Files are read again after it.
     */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        defaultConfig = new RealmConfig.Builder().build();
        OPEN_FILES.clear();
    }

    public static synchronized void setDefaultConfiguration(RealmConfig config) {
        defaultConfig = config;
    }

    public static synchronized RealmInstance getDefault() {
        if (appContext == null) {
            throw new IllegalStateException("RealmInstance.init(Context) must be called first");
        }
        return new RealmInstance(defaultConfig);
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to commit");
        }
        inTransaction = false;
        write();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Ends the transaction without writing: the stored objects are read from the file again.
     */
    public void cancelTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("No transaction to cancel");
        }
        inTransaction = false;
        synchronized (RealmInstance.class) {
            OPEN_FILES.put(file().getPath(), read(file()));
        }
    }

    /**
     * Stores a copy of the object.
     */
    public void save(Object object) {
        if (!inTransaction) {
            throw new IllegalStateException("Changes can only be made inside a transaction");
        }
        Object copy = GSON.fromJson(GSON.toJsonTree(object), object.getClass());
        Map<String, List<Object>> objects = objects();
        synchronized (objects) {
            List<Object> list = objects.get(object.getClass().getName());
            if (list == null) {
                list = new ArrayList<>();
                objects.put(object.getClass().getName(), list);
            }
            list.add(copy);
        }
    }

    /**
     * A query over the stored objects of the type, subclasses included.
     */
    public <E> RealmQuery<E> where(Class<E> type) {
        List<E> found = new ArrayList<>();
        Map<String, List<Object>> objects = objects();
        synchronized (objects) {
            for (List<Object> list : objects.values()) {
                for (Object object : list) {
                    if (type.isInstance(object)) {
                        found.add(type.cast(object));
                    }
                }
            }
        }
        return new RealmQuery<>(type, found);
    }

    private File file() {
        return new File(appContext.getFilesDir(), config.getName());
    }

    private Map<String, List<Object>> objects() {
        synchronized (RealmInstance.class) {
            File file = file();
            Map<String, List<Object>> objects = OPEN_FILES.get(file.getPath());
            if (objects == null) {
                objects = read(file);
                OPEN_FILES.put(file.getPath(), objects);
            }
            return objects;
        }
    }

    private static Map<String, List<Object>> read(File file) {
        Map<String, List<Object>> objects = new LinkedHashMap<>();
        if (!file.exists()) {
            return objects;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                Class<?> type = Class.forName(entry.getKey());
                List<Object> list = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    list.add(GSON.fromJson(element, type));
                }
                objects.put(entry.getKey(), list);
            }
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return objects;
    }

    private void write() {
        File file = file();
        Map<String, List<Object>> objects = objects();
        synchronized (objects) {
            JsonObject root = new JsonObject();
            for (Map.Entry<String, List<Object>> entry : objects.entrySet()) {
                JsonArray array = new JsonArray();
                for (Object object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                root.add(entry.getKey(), array);
            }
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
