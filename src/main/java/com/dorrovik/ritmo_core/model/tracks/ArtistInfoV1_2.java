/*
 * Holds an artist's name_fa, slug, suid and a Thumbnail. The fields are package-private and suid
 * has no setter, so only reflective mapping or code in this package sets it.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.Thumbnail;

public class ArtistInfoV1_2 {
    String name_fa;
    String slug;
    String suid;

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    Thumbnail thumbnail;

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSuid() {
        return this.suid;
    }

}
