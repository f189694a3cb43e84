/*
 * Pairs a write method and a read method for each album field, except id, which has only readId,
 * so the id cannot be set through this interface.
 */
package unnamed;

/**
 * The stored fields of an album as RealmAlbum reads and writes them.
 */
public interface AlbumAccessors {
    void writeTrackCount(int trackCount);
    void writeFavorite(boolean favorite);
    void writeName(String name);
    void writeScore(int score);
    /**
     * Publish time is stored here as a single string, not as the separate year and month ints of
     * PublishTime.
     */
    void writePublishTime(String publishTime);
    void writeLikeCount(int likeCount);
    void writeImagePath(String imagePath);
    void writePrice(int price);
    void writeSubtitle(String subtitle);
    void writeThumbnail(String thumbnail);
    void writeDescription(String description);
    void writeArtistName(String artistName);
    /**
     * The id is read as a long, while every counter here is an int.
     */
    long readId();
    boolean readFavorite();
    String readName();
    int readTrackCount();
    String readPublishTime();
    String readImagePath();
    int readScore();
    int readLikeCount();
    String readSubtitle();
    String readThumbnail();
    String readDescription();
    int readPrice();
    String readArtistName();
}
