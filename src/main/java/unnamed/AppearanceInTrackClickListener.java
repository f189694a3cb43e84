/*
 * Click listener that passes its captured adapter and row position, plus the clicked view, to
 * AdapterAppearanceInTrack.dispatchLoadAlbumDetail.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterAppearanceInTrack;

public final class AppearanceInTrackClickListener implements View.OnClickListener {
  private final AdapterAppearanceInTrack adapter;
  private final int position;

  private AppearanceInTrackClickListener(AdapterAppearanceInTrack adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * The constructor is private, so this factory is the only way to build one, and each call
   * returns a new listener.
   */
  public static View.OnClickListener create(AdapterAppearanceInTrack adapter, int position) {
    return new AppearanceInTrackClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    AdapterAppearanceInTrack.dispatchLoadAlbumDetail(this.adapter, this.position, view);
  }
}
