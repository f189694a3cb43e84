/*
 * Callbacks for a Volley-backed request: a start notice, a typed response, or a VolleyError.
 */
package unnamed;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {
    public void onStart();
    public void onResponse(T response);
    public void onError(VolleyError volleyError);
}
