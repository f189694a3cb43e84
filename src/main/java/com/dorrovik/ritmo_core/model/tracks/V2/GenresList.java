/*
 * A paged list of V2 Genre results with a count and next and previous strings.
 */
package com.dorrovik.ritmo_core.model.tracks.V2;

import java.util.ArrayList;

public class GenresList {
    int count;
    String next;
    String previous;
    ArrayList<Genre> results;
}
