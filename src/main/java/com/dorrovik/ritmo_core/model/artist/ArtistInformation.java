/*
 * Gathers a full artist page in one object: identity and names, a share link, a biography, like
 * and dislike counts, thumbnails, and arrays of popular tracks, similar artists, appearances and
 * albums. It has no constructor, so every field starts as null or 0 until a setter assigns it.
 * getName derives a single display name from the two name fields.
 */
package com.dorrovik.ritmo_core.model.artist;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public class ArtistInformation {
    private int id ;
    private String name_en;
    private String name_fa;
    private String share_link;
    /**
     * Four string fields are declared on one line here: slugs in both languages, an absolute image
     * path and the biography. Each stays null until it is set.
     */
    private String slugged_name_fa,slugged_name_en,image_path_absolute,biography;
    /**
     * These are plain ints, so a count that was never set reads as 0, the same as a real zero.
     */
    private int like_count,dislike_count;
    private ThumbnailList thumbnail_list;
    /**
     * The array getters and setters store and return the same array reference, so changing a slot
     * through a getter's result changes this object, and any other holder of that array sees the
     * change too.
     */
    private TrackModel[] popular_tracks;
    private SimilarArtist[] similar_artists;
    private AppearanceIn[] appearance_in;
    private AlbumModel[] albums;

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

    public SimilarArtist[] getSimilar_artists() {
        return similar_artists;
    }

    public void setSimilar_artists(SimilarArtist[] similar_artists) {
        this.similar_artists = similar_artists;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public AppearanceIn[] getAppearance_in() {
        return appearance_in;
    }

    public void setAppearance_in(AppearanceIn[] appearance_in) {
        this.appearance_in = appearance_in;
    }

    public TrackModel[] getPopular_tracks() {
        return popular_tracks;
    }

    public void setPopular_tracks(TrackModel[] popular_tracks) {
        this.popular_tracks = popular_tracks;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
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

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public AlbumModel[] getAlbums() {
        return albums;
    }

    public void setAlbums(AlbumModel[] albums) {
        this.albums = albums;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }
    /**
     * Starts from "" and takes name_fa if it is non-null and non-empty, else name_en under the
     * same test, so the result is never null. For example, name_fa null with name_en "Y" gives
     * "Y". The outcome matches the nested-if versions in AppearanceIn and ArtistInfo.
     */
    public String getName(){
        String name = "";
        if(name_fa != null && !name_fa.equals("")){
            name = name_fa;
        } else if(name_en != null && !name_en.equals("")){
            name = name_en;
        }
        return name;
    }
}
