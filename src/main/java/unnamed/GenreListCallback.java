/*
 * Receives the start and each page result of a genre list load.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;

public interface GenreListCallback {
    void onLoadStart();
    void onLoadResult(boolean result, GenreListModel callback);
}
