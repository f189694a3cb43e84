/*
 * Wraps AlbumService calls for album lists, the home feed, album details and album tracks. Each
 * public method builds the Retrofit Call from its arguments and hands it, with the listener, to
 * the inherited execute, which enqueues it asynchronously. Results therefore arrive only through
 * the listener.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.model.albums.OtherAlbumsModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;
import com.dorrovik.ritmo_core.retrofit.service.AlbumService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import java.util.List;

import unnamed.NetworkContext;

public class AlbumNetWorker extends NetWorker<AlbumService> {

    /**
     * Passing AlbumService.class makes the base constructor build the Retrofit proxy stored in
     * service.
     */
    public AlbumNetWorker(NetworkContext context) {
        super(context, AlbumService.class);
    }

    public void albumsAPI(String limit, String offset, OnNetworkLoadListener<List<AlbumModel>> listener) {
        execute(service.listAlbums(limit, offset), listener);
    }

    public void homeAPI(OnNetworkLoadListener<HomeModel> listener) {
        execute(service.homeAPI(), listener);
    }

    /**
     * The pager flag is sent as the string "1" when true and "0" when false, and popularAlbumsAPI
     * converts it the same way.
     */
    public void featuredAlbumsAPI(String limit, String offset, boolean pager, OnNetworkLoadListener<List<AlbumModel>> listener) {
        execute(service.listFeaturedAlbums(limit, offset, pager ? "1" : "0"), listener);
    }

    public void popularAlbumsAPI(String limit, String offset, boolean pager, OnNetworkLoadListener<List<AlbumModel>> listener) {
        execute(service.listPopularAlbums(limit, offset, pager ? "1" : "0"), listener);
    }

    public void similarAlbumsAPI(String albumID, String limit, OnNetworkLoadListener<List<AlbumModel>> listener) {
        execute(service.listSimilarAlbums(albumID, limit), listener);
    }

    /**
     * Only the album id comes from the caller; the second argument is always the fixed string "1".
     */
    public void otherAlbumsAPI(String albumID, OnNetworkLoadListener<OtherAlbumsModel> listener) {
        execute(service.listOtherAlbumsAPI(albumID, "1"), listener);
    }

    public void albumDetailAPI(String albumID, OnNetworkLoadListener<AlbumModel> listener) {
        execute(service.albumDetail(albumID), listener);
    }

    public void albumTracksAPI(String albumID, OnNetworkLoadListener<List<TrackModel>> listener) {
        execute(service.listAlbumTracks(albumID), listener);
    }
}
