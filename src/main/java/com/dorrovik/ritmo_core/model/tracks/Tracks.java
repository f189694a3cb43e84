/*
 * A page of TracksResult items with a next string; the items come back as a List.
 */
package com.dorrovik.ritmo_core.model.tracks;

import java.util.List;

public class Tracks {
    private String next;
    private List<TracksResult> results;

    public String getNext() {
        return next;
    }

    public List<TracksResult> getResults() {
        return results;
    }
}
