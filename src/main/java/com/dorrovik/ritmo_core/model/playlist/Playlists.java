/*
 * A page of PlayListModel results together with a next string, both exposed only through getters.
 */
package com.dorrovik.ritmo_core.model.playlist;

import java.util.ArrayList;

public class Playlists {
    private String next;
    private ArrayList<PlayListModel> results;

    public String getNext() {
        return next;
    }

    public ArrayList<PlayListModel> getResults() {
        return results;
    }
}
