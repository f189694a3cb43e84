package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListTracks;

/**
 * Click listener that holds one FragmentPlayListTracks. On click it passes that fragment and the
 * clicked view to FragmentPlayListTracks.onNavigationClick.
 */
public final class PlayListTracksClickListener implements View.OnClickListener {
    private final FragmentPlayListTracks tracksFragment;

    private PlayListTracksClickListener(FragmentPlayListTracks tracksFragment) {
        this.tracksFragment = tracksFragment;
    }

    public static View.OnClickListener create(FragmentPlayListTracks tracksFragment) {
        return new PlayListTracksClickListener(tracksFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentPlayListTracks.onNavigationClick(tracksFragment, view);
    }
}
