/*
 * A page of MoodListResult items with a next string, held under results.
 */
package com.dorrovik.ritmo_core.model.tracks;

import java.util.ArrayList;

public class MoodListModel {
    private String next;
    private ArrayList<MoodListResult> results;

    public String getNext() {
        return next;
    }

    public ArrayList<MoodListResult> getResults() {
        return results;
    }
}
