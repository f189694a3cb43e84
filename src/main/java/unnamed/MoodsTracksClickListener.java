/*
 * Click listener bound to one FragmentMoodsTracks; each click passes that fragment and the clicked
 * view to the static FragmentMoodsTracks.goBackFor.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.mood.FragmentMoodsTracks;

public final class MoodsTracksClickListener implements View.OnClickListener {
    /**
     * Final, so every click passes the same fragment captured at creation.
     */
    private final FragmentMoodsTracks tracksFragment;

    private MoodsTracksClickListener(FragmentMoodsTracks tracksFragment) {
        this.tracksFragment = tracksFragment;
    }

    public static View.OnClickListener create(FragmentMoodsTracks tracksFragment) {
        return new MoodsTracksClickListener(tracksFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentMoodsTracks.goBackFor(tracksFragment, view);

    }
}
