/*
 * Holds a count, next and previous strings, and a list of AlbumPointer results.
 */
package com.dorrovik.ritmo_core.model.albums.V2;

import java.util.ArrayList;

public class AlbumList {
    int count;
    String next;
    String previous;
    ArrayList<AlbumPointer> results;
}
