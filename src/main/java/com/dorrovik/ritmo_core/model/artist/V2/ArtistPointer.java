/*
 * Holds an artist's uid, name_fa and uri strings, without accessors.
 */
package com.dorrovik.ritmo_core.model.artist.V2;

public class ArtistPointer {
    String uid;
    String name_fa;
    String uri;
}
