/*
 * Holds a mood's name_fa, slug, suid and Tracks. Only suid has a setter, so the other fields are
 * filled only by reflective mapping.
 */
package com.dorrovik.ritmo_core.model.tracks;

public class MoodTracksModel {
    private String name_fa;
    private String slug;
    private String suid;
    private Tracks tracks;

    public String getName_fa() {
        return name_fa;
    }

    public String getSlug() {
        return slug;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }
}
