/*
 * A page of GenreListResult items with a next string; the list is stored under the singular name
 * result.
 */
package com.dorrovik.ritmo_core.model.tracks;

import java.util.ArrayList;

public class GenreListModel {
    private String next;
    private ArrayList<GenreListResult> result;

    public String getNext() {
        return next;
    }

    public ArrayList<GenreListResult> getResult() {
        return result;
    }
}
