package unnamed;

import com.dorrovik.ritmo.adapter.search.AdapterSearchTrack;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

/**
 * Track detail callback bound to one adapter, so playTrack receives the success flag and the
 * loaded track.
 */
public final class SearchTrackDetailListener implements TrackDetailCallback {
   private final AdapterSearchTrack adapter;

   private SearchTrackDetailListener(AdapterSearchTrack adapter) {
      this.adapter = adapter;
   }

   public static TrackDetailCallback create(AdapterSearchTrack adapter) {
      return new SearchTrackDetailListener(adapter);
   }

   @Override
   public void onTrackDetailLoaded(boolean success, TrackModel track) {
      AdapterSearchTrack.playTrack(this.adapter, success, track);
   }
}
