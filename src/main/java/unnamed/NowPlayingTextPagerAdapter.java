/*
 * Counterpart to the image pager for text. Each page is a fresh text fragment given the track's
 * album value as body text and its artist name, with titles styled in IRANSANS.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlayingScreenSlideText;

import java.util.ArrayList;

public class NowPlayingTextPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PlayableTrack> tracks;
    private Context context;

    public NowPlayingTextPagerAdapter(Context context, ArrayList<PlayableTrack> tracks,
                                      FragmentManager fm) {
        super(fm);
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public Fragment getItem(int position) {
        FragmentNowPlayingScreenSlideText fragment = new FragmentNowPlayingScreenSlideText();
        // Both setters run before the fragment is returned, which is the only point where this
        // adapter configures it.
        fragment.setBodyText(tracks.get(position).getAlbum());
        fragment.setArtistName(tracks.get(position).getArtistName());

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return SpanUtils.createStyledText(context, tracks.get(position).getAlbum(), FontType.IRANSANS);
    }

    @Override
    public int getCount() {
        // Page count follows the held list, which is the caller's list, not a copy.
        return tracks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Only delegates to the superclass.
        return super.isViewFromObject(view, object);
    }
}
