/*
 * Wraps a list of track ids for a playlist change request.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import java.util.ArrayList;
import java.util.List;

public class ModifyPlayListPostBody {
    private List<String> tracks;

    public ModifyPlayListPostBody(ArrayList<String> trackIds) {
        // A null or empty list leaves tracks null, so getTracks returns null rather than an empty
        // list. A non-empty list is kept by reference, not copied.
        if(trackIds != null && trackIds.size() != 0){
           this.tracks = trackIds;
        }
    }

    public List<String> getTracks() {
        return tracks;
    }
}
