/*
 * Receives whether playlist creation succeeded and, on success, the created playlist.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;

public interface CreatePlaylistCallback2 {
    void onCreateResult(boolean result ,CreatePlayListModel response);
}
