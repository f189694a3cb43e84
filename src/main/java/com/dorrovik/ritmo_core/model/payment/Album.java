/*
 * Holds an album's details for payment screens; they are set once through the constructor, and
 * only name_fa can be read back.
 */
package com.dorrovik.ritmo_core.model.payment;

import com.dorrovik.ritmo_core.model.albums.PublishTime;

public class Album {
    private String name_fa;
    private int track_count;
    /**
     * This is the PublishTime from the albums model, not the one from the tracks model.
     */
    private PublishTime publish_time;
    private String image_path;
    private int score;
    private int like_count;
    private int id;
    private String subtitle;
    private String thumbnail;
    private String description;

    /**
     * The ten arguments are stored in the same order as the fields are declared.
     */
    public Album(String name_fa, int track_count, PublishTime publish_time, String image_path, int score, int like_count, int id, String subtitle, String thumbnail, String description) {
        this.name_fa = name_fa;
        this.track_count = track_count;
        this.publish_time = publish_time;
        this.image_path = image_path;
        this.score = score;
        this.like_count = like_count;
        this.id = id;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.description = description;
    }

    public String getName_fa() {
        return name_fa;
    }
}
