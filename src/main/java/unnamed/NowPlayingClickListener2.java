/*
 * Click listener bound to one FragmentNowPlaying; each click passes that fragment and the clicked
 * view to the static FragmentNowPlaying.goBackFor.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlaying;

public final class NowPlayingClickListener2 implements View.OnClickListener {
    /**
     * A strong reference, kept for as long as the view holds this listener.
     */
    private final FragmentNowPlaying nowPlayingFragment;

    private NowPlayingClickListener2(FragmentNowPlaying nowPlayingFragment) {
        this.nowPlayingFragment = nowPlayingFragment;
    }

    public static View.OnClickListener create(FragmentNowPlaying nowPlayingFragment) {
        return new NowPlayingClickListener2(nowPlayingFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentNowPlaying.goBackFor(nowPlayingFragment, view);
    }
}
