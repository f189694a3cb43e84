/*
 * A genre with id, name, slug and suid. slug is the only field with a setter. The copy constructor
 * clones another Genre field by field.
 */
package com.dorrovik.ritmo_core.model.tracks;

public class Genre {
    private int id;
    private String name;
    private String slug;
    private String suid;

    public Genre() {
    }

    public Genre(Genre genre) {
        // A null source leaves id at 0 and every string null instead of throwing.
        if (genre != null) {
            this.id = genre.id;
            this.name = genre.name;
            this.slug = genre.slug;
            this.suid = genre.suid;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public String getSuid() {
        return suid;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
