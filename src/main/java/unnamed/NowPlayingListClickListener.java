/*
 * Click listener bound to one FragmentNowPlayingList; each click passes that fragment and the
 * clicked view to the static FragmentNowPlayingList.goBackFor.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlayingList;

public final class NowPlayingListClickListener implements View.OnClickListener {
    /**
     * A strong reference, kept for as long as the view holds this listener.
     */
    private final FragmentNowPlayingList listFragment;

    private NowPlayingListClickListener(FragmentNowPlayingList listFragment) {
        this.listFragment = listFragment;
    }

    public static View.OnClickListener create(FragmentNowPlayingList listFragment) {
        return new NowPlayingListClickListener(listFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentNowPlayingList.goBackFor(listFragment, view);
    }

}
