/*
 * Holds an artist's id with its name_en and name_fa values, each with a getter and a setter.
 */
package com.dorrovik.ritmo_core.model.albums;

public class ArtistInfoElement {
    private int id;
    private String name_en;
    private String name_fa;

    public int getId() {
        return id;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }
}
