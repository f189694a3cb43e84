/*
 * Click listener that passes its captured adapter and position, plus the clicked view, to
 * AdapterSingleTrackFrgAlbum.forwardPlayTrack.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackFrgAlbum;

public final class SingleTrackFrgAlbumClickListener implements View.OnClickListener {
  private final AdapterSingleTrackFrgAlbum adapter;
  /**
   * Fixed at creation; clicks do not re-read the row's current position.
   */
  private final int position;

  private SingleTrackFrgAlbumClickListener(AdapterSingleTrackFrgAlbum adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterSingleTrackFrgAlbum adapter, int position) {
    return new SingleTrackFrgAlbumClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    AdapterSingleTrackFrgAlbum.forwardPlayTrack(this.adapter, this.position, view);
  }
}
