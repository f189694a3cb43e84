package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;

/**
 * Click listener that holds one FragmentPlayList. On click it passes that fragment and the view to
 * FragmentPlayList.onNavigationClick.
 */
public final class PlayListClickListener implements View.OnClickListener {
    private final FragmentPlayList listFragment;

    private PlayListClickListener(FragmentPlayList listFragment) {
        this.listFragment = listFragment;
    }

    public static View.OnClickListener create(FragmentPlayList listFragment) {
        return new PlayListClickListener(listFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentPlayList.onNavigationClick(listFragment, view);
    }

}
