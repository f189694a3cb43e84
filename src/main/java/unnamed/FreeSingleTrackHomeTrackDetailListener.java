/*
 * Routes an asynchronous track detail result back to the row it concerns. It does this by
 * capturing the row's position and text view when the listener is created.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

/**
 * Receives a track detail result and hands it to callHandlePurchase with the position and text view
 * fixed at creation.
 */
public final class FreeSingleTrackHomeTrackDetailListener implements TrackDetailCallback {
  private final AdapterFreeSingleTrackHomePage adapter;
  private final int position;
  private final CustomTextView textView;

  private FreeSingleTrackHomeTrackDetailListener(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
    this.adapter = adapter;
    this.position = position;
    this.textView = textView;
  }

  public static TrackDetailCallback create(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
    return new FreeSingleTrackHomeTrackDetailListener(adapter, position, textView);
  }

  @Override
  public void onTrackDetailLoaded(boolean success, TrackModel track) {
    // The success flag is not checked here. A false flag and a missing track are forwarded as they
    // are, leaving failure handling to callHandlePurchase.
    AdapterFreeSingleTrackHomePage.callHandlePurchase(this.adapter, this.position, this.textView, success, track);
  }
}
