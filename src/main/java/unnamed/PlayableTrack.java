/*
 * Stores one track's metadata as plain fields behind the read and write accessors that this class
 * overrides; the public getters call those read accessors instead of reading the fields. Three
 * constructors copy different sets of values from server-side models, and nested objects such as
 * the artist list and the full track model are kept as Gson JSON strings that are parsed again on
 * each get. Changes to type, title and liked made through the public setters go to
 * DataStore.getInstance().runInTransaction instead of being written here, while filePath is set
 * only by setFilePath or updateFilePath.
 */
package unnamed;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.artist.ArtistInfo;
import com.dorrovik.ritmo_core.model.publisher.PublisherModel;
import com.dorrovik.ritmo_core.model.tracks.Genre;
import com.dorrovik.ritmo_core.model.tracks.MainArtist;
import com.dorrovik.ritmo_core.model.tracks.Publisher;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.io.File;
import java.io.Serializable;

public class PlayableTrack
        extends RealmObjectValidator
        implements MutableTrack,
        Serializable, Cloneable

{
    /**
     * Package-private, like filePath and the boolean flags below, so code in the same package can
     * reach it without the accessors; readId and writeId use it.
     */
    long id;

    /**
     * Each public getter here goes through its read accessor rather than the field, so an override
     * of a reader changes what the getter returns.
     */
    public boolean isAvailable() {

        return this.readAvailable();
    }

    public long getId() {
        return this.readId();
    }

    public int getDiscNumber() {
        return this.readDiscNumber();
    }


    /**
     * Track type
     */

    public TrackSource getType() {
        // Indexes TrackSource.values() by the stored ordinal. Reordering the enum changes what
        // stored values mean, and an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        return TrackSource.values()[this.readTypeOrdinal()];
    }

    /**
     * Writes the ordinal directly, outside any transaction; setType reaches the store only through
     * runInTransaction.
     */
    void applyData(TrackSource type) {
        this.writeTypeOrdinal(type.ordinal());
    }

    /**
     * Writes no field here: it hands ArtDataTask.of(this, type) to the shared DataStore, so the
     * stored type changes only when that transaction runs it.
     */
    public void setType(TrackSource type) {

        DataStore.getInstance().runInTransaction(
                ArtDataTask.of(this, type));
    }

    public String getArtworkPath() {
        return this.readArtworkPath();
    }

    /**
     * Returns the publisher string parameter, not publisherName, which comes from the Publisher or
     * PublisherModel object.
     */
    public String getPublisher() {
        return this.readPublisher();
    }

    /**
     * Like setType, it passes ArtStringTask.of(this, title) to a DataStore transaction instead of
     * calling writeTitle.
     */
    public void setTitle(String title) {

        DataStore.getInstance().runInTransaction(
                ArtStringTask.of(this, title));
    }

    /**
     * Null for tracks built by the second constructor, which never writes it; the first
     * constructor writes an empty string when mainArtist is null.
     */
    public String getArtistName() {
        return this.readArtistName();
    }

    public String getCover() {
        return this.readCover();
    }

    public String getAlbum() {
        return this.readAlbum();
    }

    public String getArtistSlug() {
        return this.readArtistSlug();
    }

    public String getLyrics() {
        return this.readLyrics();
    }

    public boolean isDownloaded() {
        return this.readDownloaded();
    }

    public boolean isStreamable() {
        return this.readStreamable();
    }

    public String getReleaseDate() {
        return this.readReleaseDate();
    }

    public int getTrackNumber() {
        return this.readTrackNumber();
    }

    public int getSampleRate() {
        return this.readSampleRate();
    }

    /**
     * Returns the genre string passed in, which is kept apart from genreId and genreName taken
     * from a Genre object.
     */
    public String getGenre() {
        return this.readGenre();
    }

    public boolean isLiked() {
        return this.readLiked();
    }

    public int getBitRate() {
        return this.readBitRate();
    }

    /**
     * Parses artistsJson anew on each call, so every call returns a fresh array, and changing that
     * array does not update the stored JSON.
     */
    public ArtistInfo[] getArtistInfos() {
        return new Gson()
                .fromJson(this.readArtistsJson(), ArtistInfo[].class);
    }

    public int getDuration() {
        return this.readDuration();
    }


    /**
     * Passes ArtBooleanTask.of(this, liked) to a DataStore transaction rather than calling
     * writeLiked.
     */
    public void setLiked(boolean liked) {

        DataStore.getInstance().runInTransaction(
                ArtBooleanTask.of(this, liked));
    }

    /**
     * Builds a new TrackModel from trackJson on each call; edits to the returned object are not
     * stored.
     */
    public TrackModel getTrackModel() {
        return new Gson().fromJson(this.readTrackJson(), TrackModel.class);
    }

    public String getImageUrl() {
        return this.readImageUrl();
    }

    /**
     * Its source depends on the constructor: thumbImage in the first, thumbSource in the second,
     * and the publisher's getSlugged_name_en() in the third.
     */
    public String getThumbnailUrl() {
        return this.readThumbnailUrl();
    }

    public boolean isHidden() {
        return this.readHidden();
    }

    final void setCover(String artChunk) {
        this.writeLyrics(artChunk);
    }

    /**
     * Every field stays null, 0 or false, so getType returns the first TrackSource constant.
     */
    public PlayableTrack() {

    }


    /**
     * Builds a track from server models. artistName comes from mainArtist.getNameFa(), or an empty
     * string when mainArtist is null, and the genre and publisher ids and names come from
     * genreObject and publisherObject, with -1 and an empty string when either is null. Title is
     * never written here, so getTitle returns null.
     */
    public PlayableTrack(String signature, long id, boolean downloaded,
                         boolean streamable, boolean available,
                         String albumName, MainArtist mainArtist,
                         String artistSlug, String cover,
                         String genre, int trackNumber, String publisher,
                         int discNumber, String artworkPath,
                         String lyrics, TrackSource type,
                         String releaseDate, boolean liked, int bitRate,
                         int sampleRate, Genre genreObject,
                         Publisher publisherObject,
                         String thumbImage, ArtistInfo[] artistInfos,
                         int duration, boolean isHidden,
                         TrackModel responseBody, String imageUrl, String streamUrl,
                         String downloadUrl, String shareUrl) {

        this.writeName(signature);
        this.writeId(id);
        this.writeDownloaded(downloaded);
        this.writeStreamable(streamable);
        this.writeAvailable(available);

        this.writeAlbum(albumName);
        // Only this constructor reads the artist from a MainArtist, and it uses getNameFa.
        this.writeArtistName(mainArtist == null ? "" : mainArtist.getNameFa());
        this.writeArtistSlug(artistSlug);
        this.writeCover(cover);
        this.writeGenre(genre);
        this.writeTrackNumber(trackNumber);
        this.writePublisher(publisher);
        this.writeDiscNumber(discNumber);
        this.writeArtworkPath(artworkPath);
        this.writeLyrics(lyrics);
        // type.ordinal() throws NullPointerException when type is null, and this holds in all
        // three constructors.
        this.writeTypeOrdinal(type.ordinal());
        this.writeReleaseDate(releaseDate);
        this.writeLiked(liked);
        this.writeBitRate(bitRate);
        this.writeSampleRate(sampleRate);

        this.writeGenreId(genreObject == null ? -1 : genreObject.getId());
        this.writeGenreName(genreObject == null ? "" : genreObject.getName());
        this.writePublisherId(publisherObject == null ? -1 : publisherObject.getId());
        this.writePublisherName(publisherObject == null ? "" : publisherObject.getNameFa());

        // artistInfos and responseBody are stored as JSON text and turned back into objects by
        // getArtistInfos and getTrackModel.
        this.writeArtistsJson(new Gson().toJson(artistInfos));
        this.writeDuration(duration);
        this.writeHidden(isHidden);
        this.writeTrackJson(new Gson().toJson(responseBody));
        this.writeImageUrl(imageUrl);
        // The thumbnail URL is taken from thumbImage, not from imageUrl.
        this.writeThumbnailUrl(thumbImage);
        this.writeStreamUrl(streamUrl);
        this.writeDownloadUrl(downloadUrl);
        this.writeShareUrl(shareUrl);

    }


    /**
     * Unlike the other two constructors, this one writes title. It never writes artistName,
     * genreId, genreName, publisherId or publisherName, so those stay null or 0 rather than taking
     * the empty string and -1 used elsewhere.
     */
    public PlayableTrack(String title, String signature, long id,
                         boolean downloaded,
                         boolean streamable, boolean available,
                         String albumName,
                         String artistSlug, String cover,
                         String genre, int trackNumber, String publisher,
                         int discNumber, String artworkPath,
                         String lyrics, TrackSource type,
                         String releaseDate, boolean liked, int bitRate,
                         int sampleRate,
                         String thumbSource, ArtistInfo[] artistInfos,
                         int duration, boolean isHidden,
                         TrackModel responseBody, String imageUrl, String streamUrl,
                         String downloadUrl, String shareUrl) {

        this.writeTitle(title);
        this.writeName(signature);
        this.writeId(id);
        this.writeDownloaded(downloaded);
        this.writeStreamable(streamable);
        this.writeAvailable(available);

        this.writeAlbum(albumName);

        this.writeArtistSlug(artistSlug);
        this.writeCover(cover);
        this.writeGenre(genre);
        this.writeTrackNumber(trackNumber);
        this.writePublisher(publisher);
        this.writeDiscNumber(discNumber);
        this.writeArtworkPath(artworkPath);
        this.writeLyrics(lyrics);
        this.writeTypeOrdinal(type.ordinal());
        this.writeReleaseDate(releaseDate);
        this.writeLiked(liked);
        this.writeBitRate(bitRate);
        this.writeSampleRate(sampleRate);

        this.writeArtistsJson(new Gson().toJson(artistInfos));
        this.writeDuration(duration);
        this.writeHidden(isHidden);
        this.writeTrackJson(new Gson().toJson(responseBody));
        this.writeImageUrl(imageUrl);
        // thumbSource fills thumbnailUrl here, as thumbImage does in the first constructor.
        this.writeThumbnailUrl(thumbSource);
        this.writeStreamUrl(streamUrl);
        this.writeDownloadUrl(downloadUrl);
        this.writeShareUrl(shareUrl);
    }

    /**
     * Takes the artist name as a plain string and the publisher from a PublisherModel. name is not
     * a parameter but is read from responseBody.getSuid() further down.
     */
    public PlayableTrack(long id,
                         boolean downloaded,
                         boolean streamable, boolean available,
                         String albumName, String artistName,
                         String artistSlug, String cover,
                         String genre, int trackNumber, String publisher,
                         int discNumber, String artworkPath,
                         String lyrics, TrackSource type,
                         String releaseDate, boolean liked, int bitRate,
                         int sampleRate, Genre genre1, PublisherModel publisherModel,
                         ArtistInfo[] infos,
                         int duration, boolean isHidden,
                         TrackModel responseBody, String imageUrl, String streamUrl,
                         String downloadUrl,
                         String share_url) {

        this.writeId(id);
        this.writeDownloaded(downloaded);
        this.writeStreamable(streamable);
        this.writeAvailable(available);

        this.writeAlbum(albumName);
        this.writeArtistName(artistName);
        this.writeArtistSlug(artistSlug);
        this.writeCover(cover);
        this.writeGenre(genre);
        this.writeTrackNumber(trackNumber);
        this.writePublisher(publisher);
        this.writeDiscNumber(discNumber);
        this.writeArtworkPath(artworkPath);
        this.writeLyrics(lyrics);
        this.writeTypeOrdinal(type.ordinal());
        this.writeReleaseDate(releaseDate);
        this.writeLiked(liked);
        this.writeBitRate(bitRate);
        this.writeSampleRate(sampleRate);

        // genre1 and publisherModel fall back to -1 and an empty string when null, as in the first
        // constructor, but publisherName is read with getName here instead of getNameFa.
        this.writeGenreId(genre1 == null ? -1 : genre1.getId());
        this.writeGenreName(genre1 == null ? "" : genre1.getName());
        this.writePublisherId(publisherModel == null ? -1 : publisherModel.getId());
        this.writePublisherName(
                publisherModel == null ? "" : publisherModel.getName());


        this.writeArtistsJson(new Gson().toJson(infos));
        this.writeDuration(duration);
        this.writeHidden(isHidden);
        this.writeTrackJson(new Gson().toJson(responseBody));
        this.writeImageUrl(imageUrl);
        // thumbnailUrl is filled from publisherModel.getSlugged_name_en() rather than from an
        // image parameter, and is an empty string when publisherModel is null.
        this.writeThumbnailUrl(
                publisherModel == null ? "" : publisherModel.getSlugged_name_en());
        // A null responseBody throws NullPointerException here, after the earlier fields have been
        // written.
        this.writeName(responseBody.getSuid());
        this.writeStreamUrl(streamUrl);
        this.writeDownloadUrl(downloadUrl);
        this.writeShareUrl(share_url);

    }

    /**
     * Null for tracks from the first or third constructor until something writes the title.
     */
    public String getTitle() {
        return this.readTitle();
    }

    /**
     * Serializes this object's fields with Gson, so the text includes filePath, and the stored
     * JSON fields appear as escaped strings.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * name holds the signature argument in the first two constructors and responseBody.getSuid()
     * in the third.
     */
    public String getName() {
        return this.readName();
    }

    public String getStreamUrl() {
        return this.readStreamUrl();
    }

    public String getDownloadUrl() {
        return this.readDownloadUrl();
    }

    public String getShareUrl() {
        return this.readShareUrl();
    }

    /**
     * Has the same effect as setFilePath; neither goes through a transaction.
     */
    public void updateFilePath(String filePath) {
        this.setFilePath(filePath);
    }

    /**
     * @return true if there is an existing file for this track.
     */
    public boolean hasLocalFile() {
        try {
            // AppUtils.getSongFilePath works out the path from this track; any exception from it
            // or from File, such as one caused by a null path, is printed and counted as no file.
            File file = new File(AppUtils.getSongFilePath(this));
            return file.exists();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the hidden flag directly, outside any transaction.
     */
    void setIsCover(boolean hidden) {
        this.writeHidden(hidden);
    }

    /**
     * The class implements Cloneable and leaves the copy to super.clone().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * No constructor sets it; only setFilePath and updateFilePath write it, and readFilePath
     * returns it.
     */
    String filePath;

    /**
     * Package-private flags behind matching read and write accessors; all are false after the
     * no-argument constructor.
     */
    boolean downloaded;
    boolean streamable;
    boolean available;
    boolean liked;
    boolean hidden;

    /**
     * Each private field below is set through its write accessor and read through its read
     * accessor; the constructors fill them through those accessors, not by direct assignment.
     */
    private String album;
    private String name;
    private String artistName;
    private String artistSlug;
    private String cover;
    private String genre;
    private int trackNumber;
    private String publisher;
    private int discNumber;
    private String artworkPath;
    private String lyrics;
    /**
     * Holds TrackSource.ordinal(); getType relies on it staying within range.
     */
    private int typeOrdinal;
    private String releaseDate;
    private int bitRate;
    private int sampleRate;
    /**
     * Set to -1, with genreName set to an empty string, when the Genre given to the first or third
     * constructor is null; the second constructor leaves it 0.
     */
    private int genreId;
    private String genreName;
    /**
     * Set to -1 when the publisher object given to the first or third constructor is null, and
     * left 0 by the second constructor.
     */
    private int publisherId;
    private String publisherName;

    /**
     * Holds the Gson JSON of an ArtistInfo array, which getArtistInfos parses back.
     */
    private String artistsJson;
    private int duration;
    /**
     * Holds the Gson JSON of a TrackModel, which getTrackModel parses back.
     */
    private String trackJson;
    private String imageUrl;
    private String thumbnailUrl;
    private String streamUrl;
    private String downloadUrl;
    private String shareUrl;
    private String title;

    /**
     * The read accessors return the fields exactly as stored, with no copying or defaults; the
     * public getters above delegate to them.
     */
    @Override
    public String readFilePath() {
        return filePath;
    }

    @Override
    public long readId() {
        return id;
    }

    @Override
    public boolean readDownloaded() {
        return downloaded;
    }

    @Override
    public boolean readStreamable() {
        return streamable;
    }

    @Override
    public boolean readAvailable() {
        return available;
    }

    @Override
    public boolean readLiked() {
        return liked;
    }

    @Override
    public boolean readHidden() {
        return hidden;
    }

    @Override
    public String readAlbum() {
        return album;
    }

    @Override
    public String readName() {
        return name;
    }

    @Override
    public String readArtistName() {
        return artistName;
    }

    @Override
    public String readArtistSlug() {
        return artistSlug;
    }

    @Override
    public String readCover() {
        return cover;
    }

    @Override
    public String readGenre() {
        return genre;
    }

    @Override
    public int readTrackNumber() {
        return trackNumber;
    }

    @Override
    public String readPublisher() {
        return publisher;
    }

    @Override
    public int readDiscNumber() {
        return discNumber;
    }

    @Override
    public String readArtworkPath() {
        return artworkPath;
    }

    @Override
    public String readLyrics() {
        return lyrics;
    }

    @Override
    public int readTypeOrdinal() {
        return typeOrdinal;
    }

    @Override
    public String readReleaseDate() {
        return releaseDate;
    }

    @Override
    public int readBitRate() {
        return bitRate;
    }

    @Override
    public int readSampleRate() {
        return sampleRate;
    }

    @Override
    public int readGenreId() {
        return genreId;
    }

    @Override
    public String readGenreName() {
        return genreName;
    }

    @Override
    public int readPublisherId() {
        return publisherId;
    }

    @Override
    public String readPublisherName() {
        return publisherName;
    }

    @Override
    public String readArtistsJson() {
        return artistsJson;
    }

    @Override
    public int readDuration() {
        return duration;
    }

    @Override
    public String readTrackJson() {
        return trackJson;
    }

    @Override
    public String readImageUrl() {
        return imageUrl;
    }

    @Override
    public String readThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public String readStreamUrl() {
        return streamUrl;
    }

    @Override
    public String readDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String readShareUrl() {
        return shareUrl;
    }

    @Override
    public String readTitle() {
        return title;
    }

    /**
     * The write accessors assign without any check, so every value, including negative numbers and
     * null, is stored as given.
     */
    @Override
    public void writeTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    @Override
    public void writeId(long id) {
        this.id = id;
    }

    @Override
    public void writeBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    @Override
    public void writeDiscNumber(int discNumber) {
        this.discNumber = discNumber;
    }

    @Override
    public void writeDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * applyData and the constructors pass type.ordinal(), which is always in range for getType;
     * other callers must keep to that.
     */
    @Override
    public void writeTypeOrdinal(int typeOrdinal) {
        this.typeOrdinal = typeOrdinal;
    }

    /**
     * A public plain setter, not one of the overridden accessors, and the one that updateFilePath
     * calls.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void writeStreamable(boolean streamable) {
        this.streamable = streamable;
    }

    @Override
    public void writeAlbum(String album) {
        this.album = album;
    }

    @Override
    public void writeAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public void writeSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public void writeName(String name) {
        this.name = name;
    }

    @Override
    public void writeLiked(boolean liked) {
        this.liked = liked;
    }

    @Override
    public void writeGenreId(int genreId) {
        this.genreId = genreId;
    }

    @Override
    public void writeArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public void writeHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public void writePublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public void writeArtistSlug(String artistSlug) {
        this.artistSlug = artistSlug;
    }

    @Override
    public void writeDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void writeCover(String cover) {
        this.cover = cover;
    }

    @Override
    public void writeGenre(String genre) {
        this.genre = genre;
    }

    @Override
    public void writePublisher(String publisher) {
        this.publisher = publisher;
    }

    @Override
    public void writeArtworkPath(String artworkPath) {
        this.artworkPath = artworkPath;
    }

    @Override
    public void writeLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    @Override
    public void writeReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    @Override
    public void writeGenreName(String genreName) {
        this.genreName = genreName;
    }

    @Override
    public void writePublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    @Override
    public void writeArtistsJson(String artistsJson) {
        this.artistsJson = artistsJson;
    }

    @Override
    public void writeTrackJson(String trackJson) {
        this.trackJson = trackJson;
    }

    @Override
    public void writeImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void writeStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    public void writeDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void writeShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * In this class only the second constructor calls it; setTitle instead goes through a
     * DataStore transaction.
     */
    @Override
    public void writeTitle(String title) {
        this.title = title;
    }
}
