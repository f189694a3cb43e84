/*
 * Points to a genre by uid, name_fa and uri, with no accessors.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class GenrePointer {
    String uid;
    String name_fa;
    String uri;
}
