/*
 * Reduces an object to its non-empty string fields: Gson serializes it to JSON, only top-level
 * String values other than the empty string are kept, so numbers, booleans, nested objects and
 * arrays are dropped, and the result is parsed back with Object as the target type.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonFilter<T> {

    public Object filterStringFields(T obj) {
        JSONObject finalObj = new JSONObject();
        Gson gson = new Gson();
        try {
            JSONObject source = new JSONObject(gson.toJson(obj));
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Class type = source.get(key).getClass();
                if (String.class == type)
                    if (!source.get(key).equals("")) {
                        finalObj.put(key, source.get(key));
                    }
            }
        } catch (JSONException e) {
            // On a JSON error the fields copied so far are still returned.
            e.printStackTrace();
        }

        return gson.fromJson(finalObj.toString(), Object.class);
    }
}
