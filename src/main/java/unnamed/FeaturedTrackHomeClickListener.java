/*
 * Click listener that forwards its captured adapter and row position, with the clicked view, to
 * AdapterFeaturedTrackHomePage.dispatchDownloadTrack.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;

public final class FeaturedTrackHomeClickListener implements View.OnClickListener {
  private final AdapterFeaturedTrackHomePage adapter;
  /**
   * Fixed at creation; the click does not look up the row's current position in the adapter.
   */
  private final int position;

  private FeaturedTrackHomeClickListener(AdapterFeaturedTrackHomePage adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter, int position) {
    return new FeaturedTrackHomeClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    AdapterFeaturedTrackHomePage.dispatchDownloadTrack(this.adapter, this.position, view);
  }
}
