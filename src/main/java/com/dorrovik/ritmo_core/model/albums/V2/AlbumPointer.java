/*
 * Holds an album's uid, name_fa and uri strings, without accessors.
 */
package com.dorrovik.ritmo_core.model.albums.V2;

public class AlbumPointer {
    String uid;
    String name_fa;
    String uri;
}
