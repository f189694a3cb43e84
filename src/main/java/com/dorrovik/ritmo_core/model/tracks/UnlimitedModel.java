/*
 * Wraps one Tracks page under the field tracks, exposed read-only.
 */
package com.dorrovik.ritmo_core.model.tracks;

public class UnlimitedModel {
    private Tracks tracks;

    public Tracks getTracks() {
        return tracks;
    }
}
