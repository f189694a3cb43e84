/*
 * Plain data holder that pairs a labelled section with its tracks. It keeps two name strings, a
 * type string and a TracksList, all set together by the constructor and replaceable through
 * setters. No field is checked, so any of them may be null.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class BrowseList {
    /**
     * These fields are package-private, so other classes in this package can read or assign them
     * directly without going through the accessors.
     */
    String name_en;
    String name_fa;
    String type;
    TracksList tracks;

    public BrowseList(String name_en, String name_fa, String type, TracksList tracks) {
        this.name_en = name_en;
        this.name_fa = name_fa;
        this.type = type;
        this.tracks = tracks;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TracksList getTracks() {
        return tracks;
    }

    public void setTracks(TracksList tracks) {
        this.tracks = tracks;
    }
}
