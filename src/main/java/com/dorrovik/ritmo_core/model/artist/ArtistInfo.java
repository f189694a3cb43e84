/*
 * Holds one artist's basic details and can be built from either of two track-model types,
 * ArtistsInfo or MainArtist. Each constructor copies the fields that source offers and fills the
 * rest with 0 or empty strings. getName picks a display name, preferring name_fa, and toString
 * serializes the whole object to JSON with Gson.
 */
package com.dorrovik.ritmo_core.model.artist;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.tracks.ArtistsInfo;
import com.dorrovik.ritmo_core.model.tracks.MainArtist;

public class ArtistInfo {

    private int id;
    private String name_fa;
    private String name_en;
    private String image_path;
    private String biography;
    private String type;
    private String slugged_name_en;
    private String slugged_name_fa;

    /**
     * Copies id, both names, type and both slugs from the argument; image_path and biography start
     * as empty strings rather than null. A null argument throws NullPointerException on the first
     * getter call.
     */
    public ArtistInfo(ArtistsInfo artistsInfo) {
        this.id = artistsInfo.getId();
        this.name_fa = artistsInfo.getNameFa();
        this.name_en = artistsInfo.getNameEn();

        this.image_path = "";
        this.biography = "";

        this.type = artistsInfo.getType();
        this.slugged_name_en = artistsInfo.getSluggedNameEn();
        this.slugged_name_fa = artistsInfo.getSluggedNameFa();
    }

    /**
     * Starts every field at 0 or "" and, only when mainArtist is non-null, copies name_fa, type
     * and slugged_name_en. name_en and slugged_name_fa stay empty in every case, so a null
     * mainArtist yields id 0 and all strings empty.
     */
    public ArtistInfo(MainArtist mainArtist) {
        this.id = 0;
        this.name_fa = "";
        this.name_en = "";

        this.image_path = "";
        this.biography = "";

        this.type = "";
        this.slugged_name_en = "";
        this.slugged_name_fa = "";
        if(mainArtist != null){
            this.name_fa = mainArtist.getNameFa();
            this.type = mainArtist.getType();
            this.slugged_name_en = mainArtist.getSluggedNameEn();
        }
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

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }

    /**
     * A non-empty name_fa wins, then a non-empty name_en, else "". An object built from MainArtist
     * has name_en "", so for it this returns name_fa or the empty string.
     */
    public String getName() {
        if (getName_fa() == null || getName_fa().equals("")) {
            if (getName_en() != null && !getName_en().equals("")) {
                return getName_en();
            }
        } else {
            return getName_fa();
        }
        return "";
    }

    /**
     * Creates a new Gson on every call and serializes all fields; Gson's default settings leave
     * out null fields but keep empty strings, so constructor-filled blanks appear in the output.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return (gson.toJson(this));
    }

}
