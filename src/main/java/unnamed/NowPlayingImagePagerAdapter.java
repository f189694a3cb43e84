/*
 * Pages through a track list. Each page gets a fresh image fragment set to that track's cover, and
 * a title styled with the IRANSANS font from the track's album value.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.dorrovik.ritmo.fragment.nowplaying.FragmentNowPlayingScreenSlideImage;

import java.util.ArrayList;

public class NowPlayingImagePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PlayableTrack> tracks;
    private Context context;

    public NowPlayingImagePagerAdapter(Context context, ArrayList<PlayableTrack> tracks,
                                       FragmentManager fm) {
        super(fm);
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public Fragment getItem(int position) {
        FragmentNowPlayingScreenSlideImage fragment = new FragmentNowPlayingScreenSlideImage();
        // The cover is set on the fragment before it is returned, since the pager only shows what
        // getItem hands back.
        fragment.setImageUrl(tracks.get(position).getCover());

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return SpanUtils.createStyledText(context, tracks.get(position).getAlbum(), FontType.IRANSANS);
    }

    @Override
    public int getCount() {
        // Read live from the held list, which is the caller's own list rather than a copy.
        return tracks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return super.isViewFromObject(view, object);
    }
}
