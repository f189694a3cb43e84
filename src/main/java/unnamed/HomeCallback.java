/*
 * Receives the start and the outcome of the home screen load.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.albums.HomeModel;

public interface HomeCallback {
    void onLoadStart();
    void onHomeResult(boolean result, HomeModel model);
}
