/*
 * Describes one album: ids, slugs and names in two variants, image paths, price, purchase and
 * download flags, like and dislike counts, publisher, genre, artists and thumbnails, mostly
 * through plain getters and setters. A few methods derive values. getName picks a display name
 * from name_fa with a fallback to name_en. getMainArtistId resolves an artist id from main_artist
 * or, failing that, from the first entry of artists_info. toString renders the whole object as
 * JSON with Gson.
 */
package com.dorrovik.ritmo_core.model.albums;

import com.google.gson.Gson;

public class AlbumModel {
    private String suid;
    private String image_path_absolute;
    private String image_path_absolute_blur;
    private String slugged_name_en;
    private String slugged_name_fa;
    private int id;
    private Genre genre;
    private boolean user_activity;
    private boolean is_bought;
    private String download_path;
    private String license_number;
    private PublishTime publish_time;
    private String share_link;
    private String name_fa;
    private String name_en;
    private int like_count;
    private int dislike_count;
    private boolean downloadable;
    private String national_library_number;
    private String description;
    private Publisher publisher;
    private ThumbnailList thumbnail_list;
    /**
     * May be null or empty. getArtistIdFromArray reads index 0 only when the length is above zero.
     */
    private ArtistInfoElement[] artists_info;
    /**
     * When non-null, this takes precedence over artists_info in getMainArtistId.
     */
    private ArtistInfoElement main_artist;
    private boolean is_download_permitted;
    private int price;


    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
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

    public boolean getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public boolean getUser_activity() {
        return user_activity;
    }

    public void setUser_activity(boolean user_activity) {
        this.user_activity = user_activity;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getDownload_path() {
        return download_path;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public boolean getIs_bought() {
        return is_bought;
    }

    public void setIs_bought(boolean is_bought) {
        this.is_bought = is_bought;
    }

    public Genre getGenre() {
        return genre;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public String getImage_path_absolute_blur() {
        return image_path_absolute_blur;
    }

    public void setImage_path_absolute_blur(String image_path_absolute_blur) {
        this.image_path_absolute_blur = image_path_absolute_blur;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getNational_library_number() {
        return national_library_number;
    }

    public void setNational_library_number(String national_library_number) {
        this.national_library_number = national_library_number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public ArtistInfoElement[] getArtists_info() {
        return artists_info;
    }

    public void setArtists_info(ArtistInfoElement[] artists_info) {
        this.artists_info = artists_info;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public boolean is_download_permitted() {
        return is_download_permitted;
    }

    public void setIs_download_permitted(boolean is_download_permitted) {
        this.is_download_permitted = is_download_permitted;
    }

    public PublishTime getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(PublishTime publish_time) {
        this.publish_time = publish_time;
    }

    @Override
    public String toString() {
        // A new Gson instance is built on every call, producing JSON keyed by the field names as
        // declared (snake_case). Nested objects such as publisher and thumbnail_list are included.
        // Gson's default settings leave out null fields.
        return new Gson().toJson(this);
    }

    public String getName() {
        // Returns name_fa when it is non-null and not "". Otherwise it returns name_en under the
        // same test, and if that also fails it returns "", so the result is never null. Example:
        // name_fa "" with name_en "Abc" gives "Abc", and both null gives "". A name made only of
        // spaces still counts as present.
        return (getName_fa()!=null && !getName_fa().equals(""))?getName_fa():(getName_en()!=null && !getName_en().equals(""))?getName_en():"";
    }

    public ArtistInfoElement getMain_artist() {
        return main_artist;
    }

    public void setMain_artist(ArtistInfoElement main_artist) {
        this.main_artist = main_artist;
    }
    public String getMainArtistId() {
        // A set main_artist wins even when artists_info has entries. Its id is turned into a
        // String by concatenation with "", so an id of 42 becomes "42".
        return (getMain_artist()!=null?""+getMain_artist().getId():getArtistIdFromArray());
    }

    private String getArtistIdFromArray() {
        // Returns "0" when artists_info is null or has length 0, so the result is never null.
        // Otherwise it returns the id of element 0, which must itself be non-null.
        return getArtists_info()!=null ? (getArtists_info().length>0 ? ("" + getArtists_info()[0].getId()):"0"):"0";
    }
}
