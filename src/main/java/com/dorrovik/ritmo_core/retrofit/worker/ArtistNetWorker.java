/*
 * Fetches an artist's information by id through ArtistService. The inherited execute enqueues the
 * call, and the listener receives the ArtistInformation result.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.ArtistService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

import unnamed.NetworkContext;

public class ArtistNetWorker extends NetWorker<ArtistService> {

    public ArtistNetWorker(NetworkContext context) {
        super(context, ArtistService.class);
    }

    public void artistDetailAPI(String artistID, OnNetworkLoadListener<ArtistInformation> listener) {
        execute(service.artistInformation(artistID), listener);
    }
}
