/*
 * Maps a main artist object from JSON through Gson, binding nameFa, sluggedNameEn and type to the
 * keys name_fa, slugged_name_en and type. Every field carries Expose, so all three are kept even
 * by a Gson set to exclude unexposed fields. The accessors store and return values unchanged, and
 * a key missing from the input leaves its field null.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainArtist {

    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * 
     * @return
     *     The nameFa
     */
    public String getNameFa() {
        return nameFa;
    }

    /**
     * 
     * @param nameFa
     *     The name_fa
     */
    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    /**
     * 
     * @return
     *     The sluggedNameEn
     */
    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    /**
     * 
     * @param sluggedNameEn
     *     The slugged_name_en
     */
    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

}
