/*
 * A playlist given by uid and name_fa, with an is_public flag and a list of V2 Track items.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

import com.dorrovik.ritmo_core.model.tracks.V2.Track;

import java.util.ArrayList;

public class PlayListModel {
    String uid;
    String name_fa;
    boolean is_public;
    ArrayList<Track> tracks;
}
