/*
 * Pager adapter for the playlist tabs: page 0 is built with FragmentPlayList.appName and page 1
 * with FragmentPlayList.userType, both with false as the second argument.
 */
package unnamed;

import android.support.v4.app.Fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.dorrovik.ritmo.fragment.playlist.FragmentPlayList;

public class PlayListPagerAdapter extends FragmentPagerAdapter {
   int tabCount;

   public PlayListPagerAdapter(FragmentManager fragmentManager, int tabCount) {
      super(fragmentManager);
      this.tabCount = tabCount;
   }

   @Override
   public Fragment getItem(int position) {
      // Only positions 0 and 1 get a fragment; any other position returns null, while getCount
      // reports whatever tabCount the caller passed in.
      Object fragment = null;
      switch(position) {
      case 0:
         fragment = FragmentPlayList.newInstance(FragmentPlayList.appName, false);
         break;
      case 1:
         fragment = FragmentPlayList.newInstance(FragmentPlayList.userType, false);
      }
      return (Fragment)fragment;
   }

   @Override
   public int getCount() {
      return this.tabCount;
   }
}
