/*
 * Holds one image_path_absolute string, exposed through a getter only.
 */
package com.dorrovik.ritmo_core.model.albums;

public class ThumbnailSize150 {
    private String image_path_absolute;

    public String getImage_path_absolute() {
        return image_path_absolute;
    }
}
