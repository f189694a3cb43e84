package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;

/**
 * Forwards a click to callDownloadTrack with the adapter and position fixed at creation, plus the
 * clicked view.
 */
public final class FreeSingleTrackHomeClickListener implements View.OnClickListener {
  private final AdapterFreeSingleTrackHomePage adapter;
  private final int position;

  private FreeSingleTrackHomeClickListener(AdapterFreeSingleTrackHomePage adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter, int position) {
    return new FreeSingleTrackHomeClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    AdapterFreeSingleTrackHomePage.callDownloadTrack(this.adapter, this.position, view);
  }
}
