package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;

/**
 * Forwards a click to callShareTrack. The string and position are fixed at creation and passed
 * string first, matching the factory order.
 */
public final class FreeSingleTrackHomeStringClickListener implements View.OnClickListener {
  private final AdapterFreeSingleTrackHomePage adapter;
  private final String value;
  private final int position;

  private FreeSingleTrackHomeStringClickListener(AdapterFreeSingleTrackHomePage adapter, String value, int position) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter, String value, int position) {
    return new FreeSingleTrackHomeStringClickListener(adapter, value, position);
  }

  @Override
  public void onClick(View view) {
    AdapterFreeSingleTrackHomePage.callShareTrack(this.adapter, this.value, this.position, view);
  }
}
