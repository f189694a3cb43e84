/*
 * Holds a payment gateway's id, names, description and thumbnails, all read through getters.
 */
package com.dorrovik.ritmo_core.model.payment;

import com.dorrovik.ritmo_core.model.albums.ThumbnailSize200;

public class GateWayListModel {
    private int id;
    private String name;
    private String name_fa;
    private String name_en;
    private String description;
    private Thumbnails thumbnail_list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getName_en() {
        return name_en;
    }

    public String getDescription() {
        return description;
    }

    public Thumbnails getThumbnail_list() {
        return thumbnail_list;
    }

    /**
     * The only thumbnail it holds is x_100, whose type is ThumbnailSize200. It carries one image
     * path.
     */
    public static class Thumbnails {
        private ThumbnailSize200 x_100;

        public ThumbnailSize200 getX_100() {
            return x_100;
        }
    }
}
