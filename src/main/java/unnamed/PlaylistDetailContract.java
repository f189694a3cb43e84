package unnamed;

/**
 * Loads the next page of a playlist's tracks.
 */
public interface PlaylistDetailContract {
    void loadPlaylist(String playlistId);
}
