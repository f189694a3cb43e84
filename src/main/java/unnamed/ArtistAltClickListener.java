/*
 * Click listener bound to one FragmentArtist. Each click forwards the fragment and the clicked
 * view to the static FragmentArtist.invokeShare.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.artist.FragmentArtist;

public final class ArtistAltClickListener implements View.OnClickListener {
    private final FragmentArtist fragment;

    private ArtistAltClickListener(FragmentArtist fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on every call, so each fragment instance gets its own.
     */
    public static View.OnClickListener create(FragmentArtist fragment) {
        return new ArtistAltClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentArtist.invokeShare(fragment, view);
    }
}
