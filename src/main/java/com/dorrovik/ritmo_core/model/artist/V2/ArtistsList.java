/*
 * Holds a count, next and previous strings, and an Artist list, with no accessors.
 */
package com.dorrovik.ritmo_core.model.artist.V2;

import java.util.ArrayList;

public class ArtistsList {

    private int count;
    private String next;
    private String previous;


    ArrayList<Artist> result;



}
