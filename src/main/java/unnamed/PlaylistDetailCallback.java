/*
 * Receives the start and each page result of a playlist detail load.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.playlist.PlayListModel;

public interface PlaylistDetailCallback {
    void onLoadStart();
    void onDetailResult(boolean result, PlayListModel playList);
}
