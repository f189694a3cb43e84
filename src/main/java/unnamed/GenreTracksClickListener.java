/*
 * Click listener holding one FragmentGenreTracks. Every click passes that fragment and the clicked
 * view to the static FragmentGenreTracks.handleNavigationClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.genre.FragmentGenreTracks;

public final class GenreTracksClickListener implements View.OnClickListener {
    private final FragmentGenreTracks fragment;

    private GenreTracksClickListener(FragmentGenreTracks fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh listener on every call, so each fragment instance receives its own clicks.
     */
    public static View.OnClickListener create(FragmentGenreTracks fragment) {
        return new GenreTracksClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentGenreTracks.handleNavigationClick(fragment, view);
    }

}
