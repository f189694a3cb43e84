/*
 * Holds a publisher's id and name_fa, with no accessors.
 */
package com.dorrovik.ritmo_core.model.albums;

public class Publisher {
    private int id;
    private String name_fa;
}
