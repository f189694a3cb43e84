/*
 * Wraps a list of track id strings held under the field tracks.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

import java.util.ArrayList;

public class TracksIDs {
    ArrayList<String> tracks;
}
