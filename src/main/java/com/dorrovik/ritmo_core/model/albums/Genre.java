/*
 * Holds a genre's id, name and slug, with no accessors.
 */
package com.dorrovik.ritmo_core.model.albums;

public class Genre {
    private int id;
    private String name;
    private String slug;
}
