package unnamed;

/**
 * Requests the details of one album.
 */
public interface AlbumDetailLoader {
    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    void loadAlbumDetail(String albumId);
    //endregion

}
