/*
 * Click listener that hands its adapter, string and position, string first, plus the clicked view,
 * to AdapterFeaturedTrackHomePage.dispatchShareTrack.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;

public final class FeaturedTrackHomeStringClickListener implements View.OnClickListener {
  private final AdapterFeaturedTrackHomePage adapter;
  private final String value;
  private final int position;

  private FeaturedTrackHomeStringClickListener(AdapterFeaturedTrackHomePage adapter, String value, int position) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
  }

  /**
   * Arguments run value then position, the same order as the fields and the dispatch call.
   * Swapping them with the index-string listener's order would not compile, because the types
   * differ.
   */
  public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter, String value, int position) {
    return new FeaturedTrackHomeStringClickListener(adapter, value, position);
  }

  @Override
  public void onClick(View view) {
    AdapterFeaturedTrackHomePage.dispatchShareTrack(this.adapter, this.value, this.position, view);
  }
}
