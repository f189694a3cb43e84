/*
 * A paged list of V2 playlists with a count and next and previous strings.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

import java.util.ArrayList;

public class Playlists {
    int count;
    String next;
    String previous;
    ArrayList<PlayListModel> results;
}
