/*
 * The body for creating a playlist: a name, an is_private flag and track ids.
 * PlayListNetWorker.createAPI builds it and passes its ArrayList straight in without copying.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import java.util.List;

public class CreatePlayListPostBody {
    private String name;
    private boolean is_private;
    private List<String> tracks;

    public CreatePlayListPostBody(String name, boolean is_private, List<String> tracks) {
        this.name = name;
        this.is_private = is_private;
        this.tracks = tracks;
    }
}
