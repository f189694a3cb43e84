package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackArtist;

/**
 * Forwards a click to callDownloadTrack with the adapter and position fixed at creation, plus the
 * clicked view.
 */
public final class SingleTrackArtistClickListener implements View.OnClickListener {
  private final AdapterSingleTrackArtist adapter;
  private final int position;

  private SingleTrackArtistClickListener(AdapterSingleTrackArtist adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterSingleTrackArtist adapter, int position) {
    return new SingleTrackArtistClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    AdapterSingleTrackArtist.callDownloadTrack(this.adapter, this.position, view);
  }
}
