package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrack;

/**
 * Forwards a click to callShowMoreMenu with the string, position and view holder fixed at creation.
 * The holder is the one bound when this listener was made.
 */
public final class SingleTrackStringClickListener implements View.OnClickListener {
  private final AdapterSingleTrack adapter;
  private final String value;
  private final int position;
  private final AdapterSingleTrack.ViewHolder holder;

  private SingleTrackStringClickListener(AdapterSingleTrack adapter, String value, int position, AdapterSingleTrack.ViewHolder holder) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
    this.holder = holder;
  }

  public static View.OnClickListener create(AdapterSingleTrack adapter, String value, int position, AdapterSingleTrack.ViewHolder holder) {
    return new SingleTrackStringClickListener(adapter, value, position, holder);
  }

  @Override
  public void onClick(View view) {
    AdapterSingleTrack.callShowMoreMenu(this.adapter, this.value, this.position, this.holder, view);
  }
}
