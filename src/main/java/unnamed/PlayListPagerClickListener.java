package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.playlist.FragmentPlayListPager;

/**
 * Click listener that holds one FragmentPlayListPager. On click it passes that fragment and the
 * clicked view to FragmentPlayListPager.onNavigationClick.
 */
public final class PlayListPagerClickListener implements View.OnClickListener {
    private final FragmentPlayListPager pagerFragment;

    private PlayListPagerClickListener(FragmentPlayListPager pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    public static View.OnClickListener create(FragmentPlayListPager pagerFragment) {
        return new PlayListPagerClickListener(pagerFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentPlayListPager.onNavigationClick(pagerFragment, view);
    }
}
