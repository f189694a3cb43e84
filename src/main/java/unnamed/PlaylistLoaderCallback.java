/*
 * Notified when a playlist page request starts and when it returns.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.playlist.Playlists;

public interface PlaylistLoaderCallback {
    void onLoadStarted();

    void onPlaylistsLoaded(boolean success, Playlists playlists);
}
