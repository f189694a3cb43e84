/*
 * Holds one track record as Gson maps it from JSON, with each annotated field bound to its
 * snake_case key through @SerializedName. Most accessors just read or write their own field. A few
 * derive their result. The publisher and genre slug getters fall back to the nested Publisher and
 * Genre objects when their own field is null. The two image getters fall back to entries of the
 * thumbnail list when the direct path is null or empty. These fallbacks read the nested objects at
 * call time, so later setter calls change what they return.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills this class by reflection after running the implicit no-argument constructor, so field
 * names, annotations and initializers decide the JSON mapping, not the setters.
 */
public class TracksResult {

    /**
     * Primitive fields like this one stay at 0 or false when the key is missing from the JSON, so
     * a missing key reads the same as a real zero or false.
     */
    @SerializedName("like_count")
    @Expose
    private int likeCount;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("dislike_count")
    @Expose
    private int dislikeCount;
    @SerializedName("suid")
    @Expose
    private String suid;
    @SerializedName("image_path_absolute")
    @Expose
    private String imagePathAbsolute;
    @SerializedName("free_to_download")
    @Expose
    private boolean freeToDownload;
    @SerializedName("file_checksum")
    @Expose
    private String fileChecksum;
    @SerializedName("slugged_name_fa")
    @Expose
    private String sluggedNameFa;
    /**
     * The key is matched exactly as written, including the upper-case MB, so a response using any
     * other casing leaves this at 0.0.
     */
    @SerializedName("file_size_MB")
    @Expose
    private double fileSizeMB;
    @SerializedName("free_to_listen")
    @Expose
    private boolean freeToListen;
    @SerializedName("share_link")
    @Expose
    private String shareLink;
    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    @SerializedName("is_sample_playing")
    @Expose
    private boolean isSamplePlaying;
    @SerializedName("main_artist")
    @Expose
    private MainArtist mainArtist;
    @SerializedName("genre")
    @Expose
    private Genre genre;
    @SerializedName("publisher")
    @Expose
    private Publisher publisher;
    /**
     * The initializer runs in the constructor Gson uses, so this is an empty list rather than null
     * when the key is absent. setArtistsInfo(null) can still make it null.
     */
    @SerializedName("artists_info")
    @Expose
    private List<ArtistsInfo> artistsInfo = new ArrayList<>();
    @SerializedName("downloadable")
    @Expose
    private boolean downloadable;
    @SerializedName("is_download_permitted")
    @Expose
    private boolean isDownloadPermitted;
    @SerializedName("hls_path")
    @Expose
    private String hlsPath;
    @SerializedName("album_info")
    @Expose
    private AlbumInfo albumInfo;
    @SerializedName("download_path")
    @Expose
    private String downloadPath;
    @SerializedName("is_bought")
    @Expose
    private boolean isBought;
    @SerializedName("rtmp_base")
    @Expose
    private String rtmpBase;
    @SerializedName("file_duration_real")
    @Expose
    private int fileDurationReal;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("rtmp_path")
    @Expose
    private String rtmpPath;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("free_from")
    @Expose
    private int freeFrom;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("rbt_code")
    @Expose
    private String rbtCode;
    @SerializedName("lyric")
    @Expose
    private String lyric;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("file_duration")
    @Expose
    private int fileDuration;
    @SerializedName("free_to")
    @Expose
    private int freeTo;
    @SerializedName("image_path_absolute_blur")
    @Expose
    private String imagePathAbsoluteBlur;
    @SerializedName("track_number")
    @Expose
    private int trackNumber;
    @SerializedName("track_bitrate")
    @Expose
    private int trackBitrate;
    @SerializedName("user_activity")
    @Expose
    private boolean userActivity;

    /**
     * Stored as received and never computed from fileDuration or fileDurationReal, so the three
     * can disagree if the server sends inconsistent values.
     */
    @SerializedName("file_duration_formatted")
    @Expose
    private String fileDurationFormatted;
    @SerializedName("rtsp_path")
    @Expose
    private String rtspPath;
    @SerializedName("publish_time")
    @Expose
    private PublishTime publishTime;
    private ThumbnailList thumbnail_list;
    @SerializedName("publisher_slug")
    @Expose
    private String publisher_slug;
    @SerializedName("genre_slug")
    @Expose
    private String genre_slug;


    /**
     * Returns the explicit slug when one was set or deserialized. Otherwise it asks the nested
     * publisher for its English slugged name, so publisher must be non-null whenever
     * publisher_slug is null, or the chained call throws NullPointerException.
     */
    public String getPublisher_slug() {
        return publisher_slug == null ? getPublisher().getSluggedNameEn() : publisher_slug;
    }

    /**
     * Setting null here makes getPublisher_slug derive the slug from the publisher again.
     */
    public void setPublisher_slug(String publisher_slug) {
        this.publisher_slug = publisher_slug;
    }

    /**
     * Same fallback rule as getPublisher_slug, but the slug comes from the genre's getSlug. This
     * needs genre to be non-null when genre_slug is null.
     */
    public String getGenre_slug() {
        return genre_slug == null ? getGenre().getSlug() : genre_slug;
    }

    /**
     * Unlike the slug getter, this guards a null genre and returns "" in that case. When a genre
     * is present, its suid is returned as is, which may itself be null.
     */
    public String getGenre_suid() {
        return getGenre() == null ? "" : getGenre().getSuid();
    }

    /**
     * Setting null reverts getGenre_slug to reading the slug from the genre object.
     */
    public void setGenre_slug(String genre_slug) {
        this.genre_slug = genre_slug;
    }

    /**
     * This accessor pair and getThumbnailList/setThumbnailList share the same thumbnail_list
     * field. A write through either pair is seen by both, and by the two image getters.
     */
    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public boolean isIsSamplePlaying() {
        return isSamplePlaying;
    }

    public void setIsSamplePlaying(boolean isSamplePlaying) {
        this.isSamplePlaying = isSamplePlaying;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    public int getFreeTo() {
        return freeTo;
    }

    public void setFreeTo(int freeTo) {
        this.freeTo = freeTo;
    }

    public String getNameFa() {
        return nameFa;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    public MainArtist getMainArtist() {
        return mainArtist;
    }

    public void setMainArtist(MainArtist mainArtist) {
        this.mainArtist = mainArtist;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public boolean isIsDownloadPermitted() {
        return isDownloadPermitted;
    }

    public void setIsDownloadPermitted(boolean isDownloadPermitted) {
        this.isDownloadPermitted = isDownloadPermitted;
    }

    /**
     * Same field as getThumbnail_list. Both names resolve to one reference, so there is no second
     * copy to keep in sync.
     */
    public ThumbnailList getThumbnailList() {
        return thumbnail_list;
    }

    public void setThumbnailList(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTrackBitrate() {
        return trackBitrate;
    }

    public void setTrackBitrate(int trackBitrate) {
        this.trackBitrate = trackBitrate;
    }

    public String getFileDurationFormatted() {
        return fileDurationFormatted;
    }

    public void setFileDurationFormatted(String fileDurationFormatted) {
        this.fileDurationFormatted = fileDurationFormatted;
    }

    public String getRtmpPath() {
        return rtmpPath;
    }

    public void setRtmpPath(String rtmpPath) {
        this.rtmpPath = rtmpPath;
    }

    public boolean isFreeToDownload() {
        return freeToDownload;
    }

    public void setFreeToDownload(boolean freeToDownload) {
        this.freeToDownload = freeToDownload;
    }

    public PublishTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(PublishTime publishTime) {
        this.publishTime = publishTime;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getRtmpBase() {
        return rtmpBase;
    }

    public void setRtmpBase(String rtmpBase) {
        this.rtmpBase = rtmpBase;
    }

    public boolean isIsBought() {
        return isBought;
    }

    public void setIsBought(boolean isBought) {
        this.isBought = isBought;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    /**
     * Picks the first usable source in order: a non-empty direct path, then the image path of the
     * list's X_200 entry, then "". For example, with imagePathAbsolute "" and a thumbnail list
     * whose X_200 entry has path p, this returns p. If the list or that entry is null, it returns
     * "". The entry's own path is returned unchecked, so it may still be null.
     */
    public String getImagePathAbsolute() {
        return imagePathAbsolute != null && !imagePathAbsolute.isEmpty() ? imagePathAbsolute :
                (thumbnail_list != null && thumbnail_list.getX_200() != null ? thumbnail_list.getX_200().getImage_path_absolute() : "");
    }

    /**
     * Stores the raw value. Passing null or "" makes getImagePathAbsolute fall back to the
     * thumbnail list.
     */
    public void setImagePathAbsolute(String imagePathAbsolute) {
        this.imagePathAbsolute = imagePathAbsolute;
    }

    /**
     * Same three-step fallback as getImagePathAbsolute, but it reads the list's Blur_x_500 entry
     * instead of X_200. The two getters can therefore draw on different thumbnail entries for the
     * same track.
     */
    public String getImagePathAbsoluteBlur() {
        return imagePathAbsoluteBlur != null && !imagePathAbsoluteBlur.isEmpty() ? imagePathAbsoluteBlur :
                (thumbnail_list != null && thumbnail_list.getBlur_x_500() != null ? thumbnail_list.getBlur_x_500().getImage_path_absolute() : "");
    }

    /**
     * Storing null or "" here routes getImagePathAbsoluteBlur to the Blur_x_500 thumbnail.
     */
    public void setImagePathAbsoluteBlur(String imagePathAbsoluteBlur) {
        this.imagePathAbsoluteBlur = imagePathAbsoluteBlur;
    }

    public String getRbtCode() {
        return rbtCode;
    }

    public void setRbtCode(String rbtCode) {
        this.rbtCode = rbtCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRtspPath() {
        return rtspPath;
    }

    public void setRtspPath(String rtspPath) {
        this.rtspPath = rtspPath;
    }

    public String getHlsPath() {
        return hlsPath;
    }

    public void setHlsPath(String hlsPath) {
        this.hlsPath = hlsPath;
    }

    public double getFileSizeMB() {
        return fileSizeMB;
    }

    public void setFileSizeMB(double fileSizeMB) {
        this.fileSizeMB = fileSizeMB;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getFreeFrom() {
        return freeFrom;
    }

    public void setFreeFrom(int freeFrom) {
        this.freeFrom = freeFrom;
    }

    public String getSluggedNameFa() {
        return sluggedNameFa;
    }

    public void setSluggedNameFa(String sluggedNameFa) {
        this.sluggedNameFa = sluggedNameFa;
    }

    public String getFileChecksum() {
        return fileChecksum;
    }

    public void setFileChecksum(String fileChecksum) {
        this.fileChecksum = fileChecksum;
    }

    public Genre getGenre() {
        return genre;
    }

    /**
     * Replacing the genre changes what getGenre_suid returns, and also what getGenre_slug returns
     * whenever genre_slug is null.
     */
    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    /**
     * Replacing the publisher changes what getPublisher_slug returns whenever publisher_slug is
     * null.
     */
    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public int getFileDurationReal() {
        return fileDurationReal;
    }

    public void setFileDurationReal(int fileDurationReal) {
        this.fileDurationReal = fileDurationReal;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public boolean isUserActivity() {
        return userActivity;
    }

    public void setUserActivity(boolean userActivity) {
        this.userActivity = userActivity;
    }

    /**
     * Returns the field's own list reference, so callers that add to or remove from it change this
     * object's contents directly.
     */
    public List<ArtistsInfo> getArtistsInfo() {
        return artistsInfo;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setArtistsInfo(List<ArtistsInfo> artistsInfo) {
        this.artistsInfo = artistsInfo;
    }

    public boolean isFreeToListen() {
        return freeToListen;
    }

    public void setFreeToListen(boolean freeToListen) {
        this.freeToListen = freeToListen;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }
}
