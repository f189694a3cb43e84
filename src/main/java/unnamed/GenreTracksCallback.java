/*
 * Receives the start and each page result of a genre's track list.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;

public interface GenreTracksCallback {
    void onLoadStart();
    void onTracksResult(boolean result, GenreTracksModel tracks);
}
