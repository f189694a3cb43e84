/*
 * A genre given by uid, name_fa and slug, with no accessors.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class Genre {
    String uid;
    String name_fa;
    String slug;
}
