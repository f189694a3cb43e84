/*
 * Every stored track field is reached through a read method and a write method of the same suffix,
 * so each field has one name for its getter and setter pair. Read methods return the stored value
 * and write methods replace it; nothing is computed here. readFilePath is the only read without a
 * write, so the path can only be read through this interface. Adding a field means adding both
 * methods here and to the class that implements them.
 */
package unnamed;

/**
 * The stored fields of a track, read and written by name. PlayableTrack keeps them; its public
 * getters and setters go through these.
 */
public interface MutableTrack {

    /**
     * There is no writeFilePath, so whoever implements this sets the path some other way.
     */
    String readFilePath();
    /**
     * The id is the only long field; the other numeric fields are int.
     */
    long readId();
    boolean readDownloaded();
    boolean readStreamable();
    boolean readAvailable();
    boolean readLiked();
    boolean readHidden();
    String readAlbum();
    String readName();
    String readArtistName();
    String readArtistSlug();
    String readCover();
    String readGenre();
    int readTrackNumber();
    String readPublisher();
    int readDiscNumber();
    String readArtworkPath();
    String readLyrics();
    int readTypeOrdinal();
    String readReleaseDate();
    int readBitRate();
    int readSampleRate();
    int readGenreId();
    String readGenreName();
    int readPublisherId();
    String readPublisherName();
    String readArtistsJson();
    int readDuration();
    String readTrackJson();
    String readImageUrl();
    String readThumbnailUrl();
    String readStreamUrl();
    String readDownloadUrl();
    String readShareUrl();
    String readTitle();

    /**
     * The writes are listed in a different order from the reads, so match them by name, not by
     * position.
     */
    void writeTrackNumber(int trackNumber);
    void writeId(long id);
    void writeBitRate(int bitRate);
    void writeDiscNumber(int discNumber);
    void writeDownloaded(boolean downloaded);
    void writeTypeOrdinal(int typeOrdinal);
    void writeStreamable(boolean streamable);
    void writeAlbum(String album);
    void writeAvailable(boolean available);
    void writeSampleRate(int sampleRate);
    void writeName(String name);
    void writeLiked(boolean liked);
    void writeGenreId(int genreId);
    void writeArtistName(String artistName);
    void writeHidden(boolean hidden);
    void writePublisherId(int publisherId);
    void writeArtistSlug(String artistSlug);
    void writeDuration(int duration);
    void writeCover(String cover);
    void writeGenre(String genre);
    void writePublisher(String publisher);
    void writeArtworkPath(String artworkPath);
    void writeLyrics(String lyrics);
    void writeReleaseDate(String releaseDate);
    void writeGenreName(String genreName);
    void writePublisherName(String publisherName);
    void writeArtistsJson(String artistsJson);
    void writeTrackJson(String trackJson);
    void writeImageUrl(String imageUrl);
    void writeThumbnailUrl(String thumbnailUrl);
    void writeStreamUrl(String streamUrl);
    void writeDownloadUrl(String downloadUrl);
    void writeShareUrl(String shareUrl);
    void writeTitle(String title);
}
