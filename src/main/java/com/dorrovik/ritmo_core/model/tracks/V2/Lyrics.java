/*
 * Holds lyrics text in a single string field, with no accessor.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

public class Lyrics {
    String lyrics;
}
