/*
 * Click listener bound to one FragmentArtist. Each click forwards the fragment and the clicked
 * view to the static FragmentArtist.invokeGoBack.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.artist.FragmentArtist;

public final class ArtistClickListener implements View.OnClickListener {
    private final FragmentArtist fragment;

    private ArtistClickListener(FragmentArtist fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on every call; nothing is shared.
     */
    public static View.OnClickListener create(FragmentArtist fragment) {
        return new ArtistClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentArtist.invokeGoBack(fragment, view);
    }
}
