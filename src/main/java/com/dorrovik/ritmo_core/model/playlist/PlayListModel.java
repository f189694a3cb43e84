/*
 * A playlist with its suid, name, image URL, track total, thumbnails and one Tracks page. Only
 * suid and name have setters, so every other field keeps the value it was filled with.
 */
package com.dorrovik.ritmo_core.model.playlist;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.tracks.Tracks;

public class PlayListModel {
    private String suid;
    private String name;
    private String image_url;
    private int total_tracks;
    private ThumbnailList thumbnails;
    private Tracks tracks;

    public String getSuid() {
        return suid;
    }

    public String getName() {
        return name;
    }

    /**
     * Exposes image_url under a camel-case name, unlike the snake_case getters beside it.
     */
    public String getImageUrl() {
        return image_url;
    }

    /**
     * total_tracks is stored separately from the tracks page, so it can differ from the number of
     * results in that page.
     */
    public int getTotal_tracks() {
        return total_tracks;
    }

    public ThumbnailList getThumbnails() {
        return thumbnails;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
