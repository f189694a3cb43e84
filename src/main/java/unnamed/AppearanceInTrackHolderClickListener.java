/*
 * Click listener that holds an adapter, a row position and a ViewHolder, and hands all three with
 * the clicked view to AdapterAppearanceInTrack.dispatchShowMoreMenu.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterAppearanceInTrack;

public final class AppearanceInTrackHolderClickListener implements View.OnClickListener {
  private final AdapterAppearanceInTrack adapter;
  private final int position;
  /**
   * This holder is captured at creation. If it is later rebound to another row, the click still
   * pairs it with the position given at creation.
   */
  private final AdapterAppearanceInTrack.ViewHolder holder;

  private AppearanceInTrackHolderClickListener(AdapterAppearanceInTrack adapter, int position, AdapterAppearanceInTrack.ViewHolder holder) {
    this.adapter = adapter;
    this.position = position;
    this.holder = holder;
  }

  public static View.OnClickListener create(AdapterAppearanceInTrack adapter, int position, AdapterAppearanceInTrack.ViewHolder holder) {
    return new AppearanceInTrackHolderClickListener(adapter, position, holder);
  }

  @Override
  public void onClick(View view) {
    AdapterAppearanceInTrack.dispatchShowMoreMenu(this.adapter, this.position, this.holder, view);
  }
}
