/*
 * Represents a track with its metadata, stream and download paths, pricing, artists, album,
 * publisher and genre, in snake_case fields whose names are the keys Gson writes in toString. An
 * instance is built either empty, for reflective filling, or from a TracksResult, whose values the
 * second constructor wraps in the albums, artist and publisher model types. Derived getters such
 * as getName, getImagePath, getArtistName and getGenre_slug choose among fields with fallbacks,
 * often returning "" instead of null.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.artist.ArtistInfo;
import com.dorrovik.ritmo_core.model.publisher.PublisherModel;

import java.util.List;

public class TrackModel {
    private
    String file_checksum;
    private
    int file_duration_real;
    private
    String create_date = "";
    private
    int id;
    private
    boolean is_sample_playing;
    private
    String name_fa;
    private
    String name_en;
    private
    String suid;
    private
    int track_number;
    private
    String rbt_code;
    /**
     * Uses the albums package PublishTime. The TracksResult constructor builds it from the
     * result's publish time value.
     */
    private
    com.dorrovik.ritmo_core.model.albums.PublishTime publish_time;
    private
    boolean free_to_listen;
    private
    boolean free_to_download;
    private
    int free_from;
    private
    int free_to;
    private
    int price;
    private
    String description;
    private
    int like_count;
    private
    int dislike_count;
    private
    String lyric;
    private
    String rtmp_base;
    private
    String rtmp_path;
    private
    String rtsp_path;
    private
    String hls_path;
    private
    String download_path;
    private
    String image_path_absolute;
    private
    int file_duration;
    private
    String file_duration_formatted;
    private
    double file_size_MB;
    private
    ArtistInfo[] artists_info;
    /**
     * main_artist is stored apart from artists_info. getArtistName reads main_artist's name only
     * when artists_info has at least one entry.
     */
    private
    ArtistInfo main_artist;
    /**
     * Fully qualified because this package has its own AlbumInfo for the JSON album mapping, while
     * this field holds the albums package type.
     */
    private
    com.dorrovik.ritmo_core.model.albums.AlbumInfo album_info;
    private
    ThumbnailList thumbnail_list;
    /**
     * Both booleans are declared in one statement and read false until set.
     */
    private
    boolean user_activity, is_bought;
    private
    boolean downloadable;
    private
    PublisherModel publisher;
    private
    String slugged_name_fa, slugged_name_en;
    private
    String license_number;
    private
    String national_library_number;
    private
    String image_path_absolute_blur;
    /**
     * Starts as "", but the TracksResult constructor replaces it with whatever getShareLink
     * returns, null included.
     */
    private
    String share_link = "";
    private
    String publisher_slug;
    private
    String genre_slug;
    private
    Genre genre;
    private
    int track_bitrate;

    public String getPublisher_slug() {
        return publisher_slug;
    }

    public void setPublisher_slug(String publisher_slug) {
        this.publisher_slug = publisher_slug;
    }

    public String getGenre_slug() {
        // Prefers a stored genre_slug, then the genre's slug, then "" when genre is null. For
        // example, genre_slug null and a genre whose slug is "rock" returns "rock". If genre
        // exists but its slug is null, null is returned.
        return genre_slug == null ? (this.getGenre() == null ? "" : this.getGenre().getSlug()) : genre_slug;
    }

    public String getGenre_suid() {
        // Returns "" when no genre is set, otherwise the genre's suid as it stands, which may be
        // null.
        return this.getGenre() == null ? "" : this.getGenre().getSuid();
    }

    /**
     * A non-null value set here takes precedence over the genre's own slug in getGenre_slug.
     */
    public void setGenre_slug(String genre_slug) {

        this.genre_slug = genre_slug;
    }

    /**
     * Leaves create_date and share_link as "" and every other field null, 0 or false, ready for
     * reflective filling such as Gson's.
     */
    public TrackModel() {
    }

    /**
     * Copies each value from a TracksResult, building new PublishTime, ArtistInfo, AlbumInfo,
     * PublisherModel and Genre objects from the result's nested values. suid and is_sample_playing
     * are not assigned, so they keep null and false.
     */
    public TrackModel(TracksResult track) {
        this.id = track.getId();
        this.name_fa = track.getNameFa();
        this.name_en = track.getNameEn();
        this.track_number = track.getTrackNumber();
        this.rbt_code = track.getRbtCode();
        this.publish_time = new com.dorrovik.ritmo_core.model.albums.PublishTime(track.getPublishTime());
        this.free_to_listen = track.isFreeToListen();
        this.free_to_download = track.isFreeToDownload();
        this.free_from = track.getFreeFrom();
        this.free_to = track.getFreeTo();
        this.price = track.getPrice();
        this.description = track.getDescription();
        this.like_count = track.getLikeCount();
        this.dislike_count = track.getDislikeCount();
        this.lyric = track.getLyric();
        this.rtmp_base = track.getRtmpBase();
        this.rtmp_path = track.getRtmpPath();
        this.rtsp_path = track.getRtspPath();
        this.hls_path = track.getHlsPath();
        this.download_path = track.getDownloadPath();
        this.image_path_absolute = track.getImagePathAbsolute();
        this.file_duration = track.getFileDuration();
        this.file_duration_formatted = track.getFileDurationFormatted();
        this.file_size_MB = track.getFileSizeMB();
        this.artists_info = makeArtistInfoArray(track.getArtistsInfo());
        this.main_artist = new ArtistInfo(track.getMainArtist());
        this.album_info = new com.dorrovik.ritmo_core.model.albums.AlbumInfo(track.getAlbumInfo());
        this.thumbnail_list = track.getThumbnailList();
        this.user_activity = track.isUserActivity();
        this.is_bought = track.isIsBought();
        this.downloadable = track.isDownloadable();
        this.publisher = new PublisherModel(track.getPublisher());
        if (this.getPublisher_slug() != null)
            this.publisher.setSlugged_name_en(this.getPublisher_slug());
        this.slugged_name_fa = track.getSluggedNameFa();
        this.slugged_name_en = track.getSluggedNameEn();
        // Set to "" rather than read from the result, so these two getters return "" right after
        // this constructor.
        this.license_number = "";
        this.national_library_number = "";
        this.image_path_absolute_blur = track.getImagePathAbsoluteBlur();
        this.share_link = track.getShareLink();
        this.genre = new Genre(track.getGenre());
        this.genre.setSlug(this.getGenre_slug());
        this.track_bitrate = track.getTrackBitrate();
    }

    /**
     * Converts each ArtistsInfo into an ArtistInfo, keeping order and size. An empty list gives an
     * empty array, and a null list throws NullPointerException at size().
     */
    private static ArtistInfo[] makeArtistInfoArray(List<ArtistsInfo> artistsInfos) {
        ArtistInfo[] artistInfos = new ArtistInfo[artistsInfos.size()];
        for (int i = 0; i < artistsInfos.size(); i++)
            artistInfos[i] = new ArtistInfo(artistsInfos.get(i));
        return artistInfos;
    }

    /**
     * Return true if sample playing
     */
    public boolean is_sample_playing() {
        return is_sample_playing;
    }

    /**
     * Set is sample playing
     */
    public void setIs_sample_playing(boolean is_sample_playing) {
        this.is_sample_playing = is_sample_playing;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public double getFile_size_MB() {
        return file_size_MB;
    }

    public void setFile_size_MB(double file_size_MB) {
        this.file_size_MB = file_size_MB;
    }

    public String getFile_duration_formatted() {
        return file_duration_formatted;
    }

    public void setFile_duration_formatted(String file_duration_formatted) {
        this.file_duration_formatted = file_duration_formatted;
    }

    public String getRtmp_base() {
        return rtmp_base;
    }

    public void setRtmp_base(String rtmp_base) {
        this.rtmp_base = rtmp_base;
    }

    public String getHls_path() {
        return hls_path;
    }

    public void setHls_path(String hls_path) {
        this.hls_path = hls_path;
    }

    public int getFile_duration() {
        return file_duration;
    }

    public void setFile_duration(int file_duration) {
        this.file_duration = file_duration;
    }

    public String getRtsp_path() {
        return rtsp_path;
    }

    public void setRtsp_path(String rtsp_path) {
        this.rtsp_path = rtsp_path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public int getTrack_number() {
        return track_number;
    }

    public void setTrack_number(int track_number) {
        this.track_number = track_number;
    }

    public String getRbt_code() {
        return rbt_code;
    }

    public void setRbt_code(String rbt_code) {
        this.rbt_code = rbt_code;
    }

    public com.dorrovik.ritmo_core.model.albums.PublishTime getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(com.dorrovik.ritmo_core.model.albums.PublishTime publish_time) {
        this.publish_time = publish_time;
    }

    public boolean isFree_to_listen() {
        return free_to_listen;
    }

    public void setFree_to_listen(boolean free_to_listen) {
        this.free_to_listen = free_to_listen;
    }

    public boolean isFree_to_download() {
        return free_to_download;
    }

    public void setFree_to_download(boolean free_to_download) {
        this.free_to_download = free_to_download;
    }

    public int getFree_from() {
        return free_from;
    }

    public void setFree_from(int free_from) {
        this.free_from = free_from;
    }

    public int getFree_to() {
        return free_to;
    }

    public void setFree_to(int free_to) {
        this.free_to = free_to;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getRtmp_path() {
        return rtmp_path;
    }

    public void setRtmp_path(String rtmp_path) {
        this.rtmp_path = rtmp_path;
    }

    public String getDownload_path() {
        return download_path;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public ArtistInfo[] getArtists_info() {
        return artists_info;
    }

    public void setArtists_info(ArtistInfo[] artists_info) {
        this.artists_info = artists_info;
    }

    public com.dorrovik.ritmo_core.model.albums.AlbumInfo getAlbum_info() {
        return album_info;
    }

    public void setAlbum_info(com.dorrovik.ritmo_core.model.albums.AlbumInfo album_info) {
        this.album_info = album_info;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public boolean isUser_activity() {
        return user_activity;
    }

    public void setUser_activity(boolean user_activity) {
        this.user_activity = user_activity;
    }

    public boolean is_bought() {
        return is_bought;
    }

    public void setIs_bought(boolean is_bought) {
        this.is_bought = is_bought;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call and serializes every non-transient field, nested models
        // included, so the result is the whole track as JSON rather than a short label.
        return new Gson().toJson(this);
    }

    public PublisherModel getPublisher() {
        return publisher;
    }

    public void setPublisher(PublisherModel publisher) {
        this.publisher = publisher;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getNational_library_number() {
        return national_library_number;
    }

    public void setNational_library_number(String national_library_number) {
        this.national_library_number = national_library_number;
    }

    public String getImage_path_absolute_blur() {
        return image_path_absolute_blur;
    }

    public void setImage_path_absolute_blur(String image_path_absolute_blur) {
        this.image_path_absolute_blur = image_path_absolute_blur;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getName() {
        // Prefers name_fa, then name_en, skipping values that are null or empty, else returns "".
        // For example, name_fa "" and name_en "x" gives "x". GenreTracksModel.getName checks its
        // names in the reverse order.
        return getName_fa() != null && !getName_fa().equals("") ? getName_fa() : getName_en() != null && !getName_en().equals("") ? getName_en() : "";
    }

    public String getImagePath() {
        // Picks the X_500 thumbnail's image path, then the X_200 thumbnail's, then
        // image_path_absolute. For example, a thumbnail list with no X_500 but with an X_200
        // yields X_200's path. A thumbnail that is present but has a null path still wins, and
        // null is returned.
        return (getThumbnail_list() != null) ? (getThumbnail_list().getX_500() != null ? getThumbnail_list().getX_500().getImage_path_absolute() : (getThumbnail_list().getX_200() != null ? getThumbnail_list().getX_200().getImage_path_absolute() : getImage_path_absolute())) : getImage_path_absolute();
    }

    public String getImagePathBlur() {
        // Turns a null blur path into "", so callers need not check for null.
        return getImage_path_absolute_blur() == null ? "" : getImage_path_absolute_blur();
    }

    public String getAlbumName() {
        // Returns "" when album_info is null, otherwise the album's name as given, which may
        // itself be null.
        return getAlbum_info() != null ? getAlbum_info().getAlbum_name() : "";
    }

    public String getArtistName() {
        // Uses artists_info only to decide whether an artist exists. When the array is non-null
        // and non-empty it returns main_artist's name, otherwise "". For example, one entry in
        // artists_info returns main_artist.getName(), so main_artist must be non-null then or a
        // NullPointerException follows.
        return getArtists_info() != null ? (getArtists_info().length > 0 ? getMain_artist().getName() : "") : "";
    }

    public Genre getGenre() {
        return genre;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public int getTrack_bitrate() {
        return track_bitrate;
    }

    public void setTrack_bitrate(int track_bitrate) {
        this.track_bitrate = track_bitrate;
    }

    public ArtistInfo getMain_artist() {
        return main_artist;
    }

    public void setMain_artist(ArtistInfo main_artist) {
        this.main_artist = main_artist;
    }
}
