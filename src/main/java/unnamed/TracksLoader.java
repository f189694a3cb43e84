package unnamed;

/**
 * Requests the track list for an album id.
 */
public interface TracksLoader {
    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    void loadTracks(String albumId);
    //endregion

}
