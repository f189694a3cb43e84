package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrack;

/**
 * Forwards a click to callDownloadTrack with the adapter and position fixed at creation, plus the
 * clicked view.
 */
public final class SingleTrackClickListener implements View.OnClickListener {
  private final AdapterSingleTrack adapter;
  private final int position;

  private SingleTrackClickListener(AdapterSingleTrack adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterSingleTrack adapter, int position) {
    return new SingleTrackClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    AdapterSingleTrack.callDownloadTrack(this.adapter, this.position, view);
  }
}
