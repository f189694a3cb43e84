/*
 * Maps playlist actions onto PlayListService calls and hands each one to the inherited execute
 * with the caller's listener. The actions are listing the service's playlists and the user's
 * playlists, loading one playlist's details, creating a playlist, and adding, removing or
 * deleting. The calls that change an existing playlist report through a Void listener, so their
 * success carries no body.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.body.CreatePlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.body.ModifyPlayListPostBody;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.PlayListService;

import java.util.ArrayList;

import unnamed.NetworkContext;

public class PlayListNetWorker extends NetWorker<PlayListService> {

    public PlayListNetWorker(NetworkContext context) {
        super(context, PlayListService.class);
    }

    /**
     * The filter is left out of the query.
     */
    public void playlistRitmoAPI(String size, String page, OnNetworkLoadListener<Playlists> listener) {
        execute(service.playListRitmo(size, page, null), listener);
    }

    public void playlistUserAPI(String size, String page, OnNetworkLoadListener<Playlists> listener) {
        // Unlike playlistRitmoAPI, this call takes only the size and the page.
        execute(service.playListUser(size, page), listener);
    }

    /**
     * The page size is left out of the query.
     */
    public void detailAPI(String id, String page, OnNetworkLoadListener<PlayListModel> listener) {
        execute(service.getDetails(id, page, null), listener);
    }

    public void createAPI(String name, boolean isPrivate, ArrayList<String> trackIds, OnNetworkLoadListener<CreatePlayListModel> listener) {
        // The caller's list goes into the body as it is, without copying.
        execute(service.create(new CreatePlayListPostBody(name, isPrivate, trackIds)), listener);
    }

    public void addItemAPI(String id, ArrayList<String> trackIds, OnNetworkLoadListener<Void> listener) {
        // Adding and removing send the same ModifyPlayListPostBody shape; only the service method
        // tells them apart.
        execute(service.addItem(id, new ModifyPlayListPostBody(trackIds)), listener);
    }

    public void removeItemAPI(String id, ArrayList<String> trackIds, OnNetworkLoadListener<Void> listener) {
        execute(service.removeItem(id, new ModifyPlayListPostBody(trackIds)), listener);
    }

    public void deleteAPI(String id, OnNetworkLoadListener<Void> listener) {
        execute(service.delete(id), listener);
    }
}
