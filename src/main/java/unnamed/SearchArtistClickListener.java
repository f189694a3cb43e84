/*
 * Click listener bound to one artist adapter and row position; a click passes the adapter, that
 * position and the clicked view to AdapterSearchArtist.loadArtist.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.search.AdapterSearchArtist;

public final class SearchArtistClickListener implements View.OnClickListener {
   private final AdapterSearchArtist adapter;
   private final int position;

   private SearchArtistClickListener(AdapterSearchArtist adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The position is captured when the listener is made, so a row rebound to another index needs a
    * new listener to act on it.
    */
   public static View.OnClickListener create(AdapterSearchArtist adapter, int position) {
      return new SearchArtistClickListener(adapter, position);
   }

   @Override
   public void onClick(View view) {
      AdapterSearchArtist.loadArtist(this.adapter, this.position, view);
   }
}
