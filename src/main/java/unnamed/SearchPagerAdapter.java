/*
 * Three-page pager for search results, split into artists, albums and tracks. Each page is
 * inflated from pager_search on demand, gets a vertical LinearLayoutManager and a
 * SearchResultsAdapter over the array for that position, and shows the no-result text when the
 * array is empty. The inflated view itself is the page key, which isViewFromObject compares by
 * identity. Tab titles come from string resources, in the same order as the positions.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.search.SearchModel;

public class SearchPagerAdapter extends PagerAdapter {
   private MainActivity activity;
   private SearchModel.SearchArtist[] artists;
   private SearchModel.SearchAlbum[] albums;
   private SearchModel.SearchTrack[] tracks;
   private LayoutInflater inflater;
   private String tabTitles[];

   public SearchPagerAdapter(MainActivity mainActivity, SearchModel.SearchArtist[] artists, SearchModel.SearchAlbum[] albums, SearchModel.SearchTrack[] tracks) {
      activity = mainActivity;
      this.artists = artists;
      this.albums = albums;
      this.tracks = tracks;

      // The inflater is fetched once and reused for every page.
      inflater = (LayoutInflater) activity
         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // The order must match the position checks in instantiateItem: 0 is artists, 1 is albums, 2
      // is tracks.
      tabTitles = new String[]{activity.getString(R.string.artists), activity.getString(R.string.albums),
         activity.getString(R.string.tracks)};
   }

   @Override
   public int getCount() {
      // Fixed at three, which matches the three entries in tabTitles that getPageTitle indexes.
      return 3;
   }

   @Override
   public boolean isViewFromObject(View v, Object object) {
      return (v == object);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      View itemView = inflater.inflate(R.layout.pager_search,
         container, false);

      RecyclerView lvSearchResult = (RecyclerView) itemView.findViewById(R.id.rvSearchResult);
      TextView txtNoResult = (TextView) itemView.findViewById(R.id.txtNoResult);

      lvSearchResult.setLayoutManager(new LinearLayoutManager(activity));

      // All three arrays must be non-null, because the length of the chosen array is read.
      if (position == 0) {
         lvSearchResult.setAdapter(new SearchResultsAdapter(activity, artists));
         // The no-result text is only ever made visible here, so a non-empty page keeps whatever
         // visibility the layout declares.
         if (artists.length == 0)
            txtNoResult.setVisibility(View.VISIBLE);
      }

      if (position == 1) {
         lvSearchResult.setAdapter(new SearchResultsAdapter(activity, albums));
         if (albums.length == 0)
            txtNoResult.setVisibility(View.VISIBLE);
      }

      if (position == 2) {
         lvSearchResult.setAdapter(new SearchResultsAdapter(activity, tracks));
         if (tracks.length == 0)
            txtNoResult.setVisibility(View.VISIBLE);
      }

      // The page is attached to the container before it is returned; destroyItem later removes
      // that same view.
      container.addView(itemView);
      return itemView;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // The cast requires the root of pager_search to be a RelativeLayout, since the object is the
      // view that instantiateItem returned.
      container.removeView((RelativeLayout) object);
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return tabTitles[position];
   }
}
