package unnamed;

/**
 * Requests albums similar to the given album id.
 */
public interface SimilarAlbumsLoader {
    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    void loadSimilarAlbums(String albumId);
    //endregion

}
