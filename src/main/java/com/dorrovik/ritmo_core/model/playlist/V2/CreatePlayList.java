/*
 * Holds a single uid string, with no accessors.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

public class CreatePlayList {
    String uid;
}
