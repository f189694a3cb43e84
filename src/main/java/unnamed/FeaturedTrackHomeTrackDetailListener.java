/*
 * TrackDetailCallback that, when a track detail load finishes, passes the success flag and
 * TrackModel to AdapterFeaturedTrackHomePage.dispatchPurchaseTrack. It sends them along with the
 * position and CustomTextView captured at creation.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public final class FeaturedTrackHomeTrackDetailListener implements TrackDetailCallback {
  private final AdapterFeaturedTrackHomePage adapter;
  private final int position;
  private final CustomTextView textView;

  private FeaturedTrackHomeTrackDetailListener(AdapterFeaturedTrackHomePage adapter, int position, CustomTextView textView) {
    this.adapter = adapter;
    this.position = position;
    this.textView = textView;
  }

  public static TrackDetailCallback create(AdapterFeaturedTrackHomePage adapter, int position, CustomTextView textView) {
    return new FeaturedTrackHomeTrackDetailListener(adapter, position, textView);
  }

  @Override
  public void onTrackDetailLoaded(boolean success, TrackModel track) {
    // Both success and track are forwarded unchecked, so a false success still reaches
    // dispatchPurchaseTrack. Handling of failure or of a null track is left to that method.
    AdapterFeaturedTrackHomePage.dispatchPurchaseTrack(this.adapter, this.position, this.textView, success, track);
  }
}
