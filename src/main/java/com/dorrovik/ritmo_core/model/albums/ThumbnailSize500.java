/*
 * Holds one image_path_absolute string, with both a getter and a setter.
 */
package com.dorrovik.ritmo_core.model.albums;

public class ThumbnailSize500 {
    private String image_path_absolute;

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }
}
