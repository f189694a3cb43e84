/*
 * Click listener holding one FragmentGenres. Every click passes that fragment and the clicked view
 * to the static FragmentGenres.handleNavigationClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.genre.FragmentGenres;

public final class GenresClickListener implements View.OnClickListener {

    private final FragmentGenres fragment;

    private GenresClickListener(FragmentGenres fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh listener on every call; no instance is shared.
     */
    public static View.OnClickListener create(FragmentGenres fragment) {
        return new GenresClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentGenres.handleNavigationClick(fragment, view);
    }

}
