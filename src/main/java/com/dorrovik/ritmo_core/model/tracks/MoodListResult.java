package com.dorrovik.ritmo_core.model.tracks;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

/**
 * A mood entry with id, name_fa and a ThumbnailList, each exposed through a read-only getter.
 */
public class MoodListResult {
    private int id;
    private String name_fa;
    private ThumbnailList thumbnail_list;

    public int getId() {
        return id;
    }

    public String getName_fa() {
        return name_fa;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }
}
