/*
 * Holds a single string, x200, in a package-private field with a getter and setter.
 */
package com.dorrovik.ritmo_core.model.albums;

public class Thumbnail {
    String x200;

    public String getX200() {
        return x200;
    }

    public void setX200(String x200) {
        this.x200 = x200;
    }
}
