/*
 * Holds a similar artist's id, name_en and name_fa, each exposed through a read-only getter.
 */
package com.dorrovik.ritmo_core.model.artist;

public class SimilarArtist {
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
}
