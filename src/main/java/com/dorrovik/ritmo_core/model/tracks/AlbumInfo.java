/*
 * Maps album details from JSON through Gson annotations, and each annotated field is bound to the
 * snake_case key named in its SerializedName. suid has no annotations, so Gson reads it from a key
 * literally named suid, and drops it when Gson is set to skip fields without Expose. suid and slug
 * have getters but no setters, so only reflective filling sets them. getSlug falls back to the
 * English slugged name when slug is missing.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumInfo {

    @SerializedName("album_id")
    @Expose
    private int albumId;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("slugged_name_fa")
    @Expose
    private String sluggedNameFa;
    /**
     * Prices are ints, so a key missing from the input leaves 0 rather than null.
     */
    @SerializedName("album_price")
    @Expose
    private int albumPrice;
    @SerializedName("album_name")
    @Expose
    private String albumName;
    @SerializedName("album_price_physical")
    @Expose
    private int albumPricePhysical;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * suid lacks both Expose and SerializedName, unlike every other field here.
     */
    private String suid;
    /**
     * Reads false when the key is missing.
     */
    @SerializedName("album_is_bought")
    @Expose
    private boolean albumIsBought;

    public boolean isAlbumIsBought() {
        return albumIsBought;
    }

    public void setAlbumIsBought(boolean albumIsBought) {
        this.albumIsBought = albumIsBought;
    }

    /**
     *
     * @return
     * The albumId
     */
    public int getAlbumId() {
        return albumId;
    }

    /**
     *
     * @param albumId
     * The album_id
     */
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    /**
     *
     * @return
     * The sluggedNameEn
     */
    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    /**
     * Returns slug when it is non-null, else sluggedNameEn. For example, slug null and
     * sluggedNameEn "x" gives "x". An empty slug is returned as is, because only null triggers the
     * fallback.
     */
    public String getSlug() {
        return slug==null?this.getSluggedNameEn():slug;
    }

    /**
     *
     * @param sluggedNameEn
     * The slugged_name_en
     */
    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    /**
     *
     * @return
     * The sluggedNameFa
     */
    public String getSluggedNameFa() {
        return sluggedNameFa;
    }

    /**
     *
     * @param sluggedNameFa
     * The slugged_name_fa
     */
    public void setSluggedNameFa(String sluggedNameFa) {
        this.sluggedNameFa = sluggedNameFa;
    }

    /**
     *
     * @return
     * The albumPrice
     */
    public int getAlbumPrice() {
        return albumPrice;
    }

    /**
     *
     * @param albumPrice
     * The album_price
     */
    public void setAlbumPrice(int albumPrice) {
        this.albumPrice = albumPrice;
    }

    /**
     *
     * @return
     * The albumName
     */
    public String getAlbumName() {
        return albumName;
    }


    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     *
     * @return
     * The albumPricePhysical
     */
    public int getAlbumPricePhysical() {
        return albumPricePhysical;
    }

    /**
     *
     * @param albumPricePhysical
     * The album_price_physical
     */
    public void setAlbumPricePhysical(int albumPricePhysical) {
        this.albumPricePhysical = albumPricePhysical;
    }

    public String getSuid() {
        return suid;
    }

}
