/*
 * Stores one album's fields for local persistence and can build them from an AlbumModel received
 * from the server. The public getters read through the read accessors, which, like the write
 * accessors, the class overrides from its supertypes and which access the fields directly. The
 * publish time is kept as Gson JSON text and parsed into a new PublishTime on every getPublishTime
 * call. favorite has a read and write accessor pair but no get-style getter.
 */
package unnamed;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.PublishTime;

public class RealmAlbum
        extends RealmObjectValidator implements AlbumAccessors {

    /**
     * Package-private and written by setId, a plain setter rather than an override like the other
     * writers.
     */
    long id;
    private String name;
    private int trackCount;
    private String publishTime;
    private String imagePath;
    private int score;
    private int likeCount;
    private String subtitle;
    private String thumbnail;
    private String description;
    private int price;
    private String artistName;
    /**
     * Neither constructor sets it, so it starts false.
     */
    boolean favorite;

    public RealmAlbum() {
    }

    /**
     * Reads getArtists_info()[0], so the model must list at least one artist: an empty array
     * throws ArrayIndexOutOfBoundsException and a null array throws NullPointerException.
     * trackCount and score start at 0, and subtitle and thumbnail start as empty strings, rather
     * than taking values from the model.
     */
    public RealmAlbum(AlbumModel albumModel) {
        this.writeName(albumModel.getName());
        // Uses getName_fa unless it equals the empty string, in which case it uses getName_en; a
        // null getName_fa throws NullPointerException from equals.
        this.writeArtistName(albumModel.getArtists_info()[0].getName_fa().equals("") ? albumModel.getArtists_info()[0].getName_en() : albumModel.getArtists_info()[0].getName_fa());
        this.writeTrackCount(0);
        // Serializes the PublishTime object so that getPublishTime can rebuild it.
        this.writePublishTime(new Gson().toJson(albumModel.getPublish_time()));
        this.writeImagePath(albumModel.getImage_path_absolute());
        this.writeScore(0);
        this.writeLikeCount(albumModel.getLike_count());
        this.setId(albumModel.getId());
        this.writeSubtitle("");
        this.writeThumbnail("");
        this.writePrice(albumModel.getPrice());
        this.writeDescription(albumModel.getDescription());
    }

    public long getId() {
        return readId();
    }

    public String getName() {
        return readName();
    }

    public int getTrackCount() {
        return readTrackCount();
    }

    /**
     * Returns a new PublishTime parsed from the stored JSON on each call, so editing it does not
     * change the album.
     */
    public PublishTime getPublishTime() {
        return new Gson().fromJson(readPublishTime(), PublishTime.class);
    }

    public String getImagePath() {
        return readImagePath();
    }

    public int getScore() {
        return readScore();
    }

    public int getLikeCount() {
        return readLikeCount();
    }

    public String getSubtitle() {
        return readSubtitle();
    }

    public String getThumbnail() {
        return readThumbnail();
    }

    public String getDescription() {
        return readDescription();
    }

    public int getPrice() {
        return readPrice();
    }

    public String getArtistName() {
        return readArtistName();
    }

    /**
     * The write accessors store values without checks.
     */
    @Override
    public void writeTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }


    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void writeFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public void writeName(String name) {
        this.name = name;
    }

    @Override
    public void writeScore(int score) {
        this.score = score;
    }

    @Override
    public void writePublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    @Override
    public void writeLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public void writeImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public void writePrice(int price) {
        this.price = price;
    }

    @Override
    public void writeSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void writeThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void writeDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeArtistName(String artistName) {
        this.artistName = artistName;
    }

    /**
     * The read accessors return the fields as stored, with no defaults or copies.
     */
    @Override
    public long readId() {
        return this.id;
    }

    @Override
    public boolean readFavorite() {
        return this.favorite;
    }

    @Override
    public String readName() {
        return this.name;
    }

    @Override
    public int readTrackCount() {
        return this.trackCount;
    }

    @Override
    public String readPublishTime() {
        return this.publishTime;
    }

    @Override
    public String readImagePath() {
        return this.imagePath;
    }

    @Override
    public int readScore() {
        return this.score;
    }

    @Override
    public int readLikeCount() {
        return this.likeCount;
    }

    @Override
    public String readSubtitle() {
        return this.subtitle;
    }

    @Override
    public String readThumbnail() {
        return this.thumbnail;
    }

    @Override
    public String readDescription() {
        return this.description;
    }

    @Override
    public int readPrice() {
        return this.price;
    }

    @Override
    public String readArtistName() {
        return this.artistName;
    }
}
