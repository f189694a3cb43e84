/*
 * Click listener bound to one album adapter and row position; a click passes the adapter, that
 * position and the clicked view to AdapterSearchAlbum.loadAlbum.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.search.AdapterSearchAlbum;

public final class SearchAlbumClickListener implements View.OnClickListener {
   private final AdapterSearchAlbum adapter;
   private final int position;

   private SearchAlbumClickListener(AdapterSearchAlbum adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * The position is captured when the listener is made, so a recycled row needs a new listener to
    * act on its new index.
    */
   public static View.OnClickListener create(AdapterSearchAlbum adapter, int position) {
      return new SearchAlbumClickListener(adapter, position);
   }

   @Override
   public void onClick(View view) {
      AdapterSearchAlbum.loadAlbum(this.adapter, this.position, view);
   }
}
