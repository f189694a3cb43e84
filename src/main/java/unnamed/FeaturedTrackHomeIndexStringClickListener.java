/*
 * Click listener that holds an adapter, a row position and a string. On a click it passes them,
 * position first, with the clicked view to
 * AdapterFeaturedTrackHomePage.dispatchAddTrackToPlayList.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;

public final class FeaturedTrackHomeIndexStringClickListener implements View.OnClickListener {
  private final AdapterFeaturedTrackHomePage adapter;
  private final int position;
  /**
   * Stored as given, including null; nothing here checks it.
   */
  private final String value;

  private FeaturedTrackHomeIndexStringClickListener(AdapterFeaturedTrackHomePage adapter, int position, String value) {
    this.adapter = adapter;
    this.position = position;
    this.value = value;
  }

  public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter, int position, String value) {
    return new FeaturedTrackHomeIndexStringClickListener(adapter, position, value);
  }

  @Override
  public void onClick(View view) {
    // Position comes before value here, the reverse of FeaturedTrackHomeStringClickListener.
    AdapterFeaturedTrackHomePage.dispatchAddTrackToPlayList(this.adapter, this.position, this.value, view);
  }
}
