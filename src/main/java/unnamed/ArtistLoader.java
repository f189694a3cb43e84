package unnamed;

/**
 * Requests artist details for an artist id.
 */
public interface ArtistLoader {
    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    void loadArtist(String id);
    //endregion

}
