/*
 * Describes one entry in an artist's appearance list, which ArtistInformation holds as an array.
 * Each entry has an id, an album id and name, names and slugs in two languages, image paths and
 * thumbnails, all filled and read through plain accessors. getName reduces the two name fields to
 * one display string, preferring name_fa.
 */
package com.dorrovik.ritmo_core.model.artist;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

public class AppearanceIn {
    private  String role;
    private int id;
    /**
     * album_id is separate from id; with no constructor, both read as 0 until a setter assigns
     * them.
     */
    private int album_id;
    private String album_name;
    private String name_fa;
    private String name_en;
    private String slugged_name_fa;
    private String slugged_name_en;
    private String image_path_absolute;
    private String image_path_absolute_blur;
    private ThumbnailList thumbnail_list;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getImage_path_absolute_blur() {
        return image_path_absolute_blur;
    }

    public void setImage_path_absolute_blur(String image_path_absolute_blur) {
        this.image_path_absolute_blur = image_path_absolute_blur;
    }
    /**
     * Returns name_fa when it is non-null and non-empty, otherwise name_en under the same test,
     * otherwise the empty string, so it never returns null. For example, name_fa "" with name_en
     * "X" gives "X", and both null gives "". A name made only of spaces counts as present and is
     * returned as is.
     */
    public String getName(){
        if(getName_fa() == null || getName_fa().equals("")){
            if(getName_en() != null && !getName_en().equals("")){
                return getName_en();
            }
        }else{
            return getName_fa();
        }
        // Reached only when name_fa and name_en are both null or empty.
        return "";
    }
}
