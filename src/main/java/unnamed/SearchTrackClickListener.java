package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.search.AdapterSearchTrack;

/**
 * Click handler for one track search row. It forwards the row position and the clicked view to
 * loadTrack.
 */
public final class SearchTrackClickListener implements View.OnClickListener {
   private final AdapterSearchTrack adapter;
   private final int position;

   private SearchTrackClickListener(AdapterSearchTrack adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   /**
    * Each row gets its own instance holding that row's position.
    */
   public static View.OnClickListener create(AdapterSearchTrack adapter, int position) {
      return new SearchTrackClickListener(adapter, position);
   }

   @Override
   public void onClick(View view) {
      AdapterSearchTrack.loadTrack(this.adapter, this.position, view);
   }
}
