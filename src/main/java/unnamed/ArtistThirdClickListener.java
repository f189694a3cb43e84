/*
 * Click listener bound to one FragmentArtist. Each click forwards the fragment and the clicked
 * view to the static FragmentArtist.invokePlay.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.artist.FragmentArtist;

public final class ArtistThirdClickListener implements View.OnClickListener {
    private final FragmentArtist fragment;

    private ArtistThirdClickListener(FragmentArtist fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener on every call; nothing is cached.
     */
    public static View.OnClickListener create(FragmentArtist fragment) {
        return new ArtistThirdClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentArtist.invokePlay(fragment, view);
    }
}
