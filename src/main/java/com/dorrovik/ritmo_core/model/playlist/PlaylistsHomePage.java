/*
 * Groups PlayListModel entries into two lists, featured and ritmouser.
 */
package com.dorrovik.ritmo_core.model.playlist;

import java.util.ArrayList;

public class PlaylistsHomePage {
    private ArrayList<PlayListModel> featured;
    private ArrayList<PlayListModel> ritmouser;

    /**
     * Both lists are created here, so a fresh instance has empty lists rather than null. The
     * setters store the list they are given, not a copy, so later changes to that list show here.
     */
    public PlaylistsHomePage() {
        featured=new ArrayList<>();
        ritmouser=new ArrayList<>();
    }

    public ArrayList<PlayListModel> getFeatured() {
        return featured;
    }

    public void setFeatured(ArrayList<PlayListModel> featured) {
        this.featured = featured;
    }

    public ArrayList<PlayListModel> getRitmouser() {
        return ritmouser;
    }

    public void setRitmouser(ArrayList<PlayListModel> ritmouser) {
        this.ritmouser = ritmouser;
    }
}
