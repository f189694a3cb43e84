/*
 * Pager adapter that serves pages and tab titles from two parallel lists by index: getItem and
 * getPageTitle read the same position, and the page count comes from the fragment list alone.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import java.util.ArrayList;

public class FragmentTitlesPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    /**
     * Must hold at least as many titles as there are fragments; a shorter list makes getPageTitle
     * throw IndexOutOfBoundsException for the trailing pages.
     */
    private ArrayList<String> titles;
    private Context context;

    public FragmentTitlesPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.context = context;
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);

    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Defers to the PagerAdapter default, POSITION_UNCHANGED, so existing pages are kept in
        // place when the data set changes.
        return super.getItemPosition(object);
    }
}
