/*
 * Holds an album's name, id, prices, bought flag and slug, filled by copying from the
 * tracks-package type of the same simple name. Apart from suid and slugged_name_en, every field
 * has a getter and setter.
 */
package com.dorrovik.ritmo_core.model.albums;

public class AlbumInfo {
    private String album_name;
    private String slugged_name_en;
    /**
     * The constructor leaves this null and no setter exists, so getSuid returns null for objects
     * built through the constructor.
     */
    private String suid;
    private int album_id;
    private int album_price;
    private boolean album_is_bought;
    private int album_price_physical;

    /**
     * The tracks type is written out in full because it shares this class's simple name. Every
     * getter is called on the argument directly, so it must be non-null.
     */
    public AlbumInfo(com.dorrovik.ritmo_core.model.tracks.AlbumInfo albumInfo) {
        album_name = albumInfo.getAlbumName();
        album_id = albumInfo.getAlbumId();
        album_price = albumInfo.getAlbumPrice();
        album_is_bought = albumInfo.isAlbumIsBought();
        album_price_physical = albumInfo.getAlbumPricePhysical();
        // The tracks object's slug becomes slugged_name_en, which has no setter, so it keeps the
        // value copied here.
        slugged_name_en = albumInfo.getSlug();
    }

    public int getAlbum_price() {
        return album_price;
    }

    public void setAlbum_price(int album_price) {
        this.album_price = album_price;
    }

    public boolean isAlbum_is_bought() {
        return album_is_bought;
    }

    public void setAlbum_is_bought(boolean album_is_bought) {
        this.album_is_bought = album_is_bought;
    }

    public int getAlbum_price_physical() {
        return album_price_physical;
    }

    public void setAlbum_price_physical(int album_price_physical) {
        this.album_price_physical = album_price_physical;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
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

    public String getSuid() {
        return suid;
    }
}
