/*
 * Holds image variants at several sizes and picks one usable image path from them, searching
 * either smallest-first or biggest-first. A size counts as usable only if both the size object and
 * its path are non-null and its path is not "".
 */
package com.dorrovik.ritmo_core.model.albums;

public class ThumbnailList {
    private ThumbnailSize200 x_200;
    private ThumbnailSize500 x_500;
    /**
     * Shares the ThumbnailSize150 type with x_150. Neither path picker reads it.
     */
    private ThumbnailSize150 blur_x_500;
    private ThumbnailSize150 x_150;

    public ThumbnailSize150 getBlur_x_500() {
        return blur_x_500;
    }

    public void setBlur_x_500(ThumbnailSize150 blur_x_500) {
        this.blur_x_500 = blur_x_500;
    }

    public ThumbnailSize200 getX_200() {
        return x_200;
    }

    public void setX_200(ThumbnailSize200 x_200) {
        this.x_200 = x_200;
    }

    public ThumbnailSize500 getX_500() {
        return x_500;
    }

    public void setX_500(ThumbnailSize500 x_500) {
        this.x_500 = x_500;
    }
    public ThumbnailSize150 getX_150() {
        return x_150;
    }

    public void setX_150(ThumbnailSize150 x_150) {
        this.x_150 = x_150;
    }
    /**
     * Checks x_150, then x_200, then x_500, and returns the first usable path, or "" if none
     * qualify. Example: with x_150 null and x_200 holding "a.jpg", the result is "a.jpg".
     */
    public String getSmallestImagePath() {
        return x_150!=null && x_150.getImage_path_absolute()!=null && ! x_150.getImage_path_absolute().equals("")?x_150.getImage_path_absolute():x_200!=null && x_200.getImage_path_absolute()!=null && ! x_200.getImage_path_absolute().equals("")?x_200.getImage_path_absolute():x_500!=null && x_500.getImage_path_absolute()!=null && ! x_500.getImage_path_absolute().equals("")? x_500.getImage_path_absolute():"";
    }

    /**
     * Applies the same test in reverse order: x_500, then x_200, then x_150. When only one size is
     * usable, both pickers return the same path.
     */
    public String getBiggestImagePath() {
        return x_500!=null && x_500.getImage_path_absolute()!=null && ! x_500.getImage_path_absolute().equals("")?x_500.getImage_path_absolute():x_200!=null && x_200.getImage_path_absolute()!=null && ! x_200.getImage_path_absolute().equals("")?x_200.getImage_path_absolute():x_150!=null && x_150.getImage_path_absolute()!=null && ! x_150.getImage_path_absolute().equals("")? x_150.getImage_path_absolute():"";
    }
}
