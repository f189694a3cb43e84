package unnamed;

/**
 * Requests the other albums related to the given album id.
 */
public interface OtherAlbumsLoader {
    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    void loadOtherAlbums(String albumId);
    //endregion

}
