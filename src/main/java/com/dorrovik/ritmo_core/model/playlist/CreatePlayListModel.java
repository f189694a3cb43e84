/*
 * Holds one identifier string; the playlist_id getter and setter read and write the suid field.
 */
package com.dorrovik.ritmo_core.model.playlist;

public class CreatePlayListModel {
    public String getPlaylist_id() {
        return suid;
    }

    public void setPlaylist_id(String suid) {
        this.suid = suid;
    }

    private String suid;
}
