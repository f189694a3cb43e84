/*
 * Network-load callback that forwards the success flag, the payload and the message to
 * FragmentArtist.invokeOnArtistLoaded, together with the fragment captured at creation.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.artist.FragmentArtist;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public final class ArtistLoadListener implements OnNetworkLoadListener {
    private final FragmentArtist fragment;

    private ArtistLoadListener(FragmentArtist fragment) {
        this.fragment = fragment;
    }

    public static OnNetworkLoadListener create(FragmentArtist fragment) {
        return new ArtistLoadListener(fragment);
    }

    @Override
    public void onNetworkLoad(boolean success, Object artist, String message) {
        // The untyped payload is cast to ArtistInformation. A payload of any other type throws
        // ClassCastException here, while null passes the cast unchanged.
        FragmentArtist.invokeOnArtistLoaded(fragment, success, (ArtistInformation) artist, message);
    }
}
