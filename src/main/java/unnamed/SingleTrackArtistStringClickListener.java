package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackArtist;

/**
 * Forwards a click to callShowMoreMenu with the string, position and view holder fixed at creation.
 * The holder is the one bound when this listener was made, not the current one.
 */
public final class SingleTrackArtistStringClickListener implements View.OnClickListener {
  private final AdapterSingleTrackArtist adapter;
  private final String value;
  private final int position;
  private final AdapterSingleTrackArtist.ViewHolder holder;

  private SingleTrackArtistStringClickListener(AdapterSingleTrackArtist adapter, String value, int position, AdapterSingleTrackArtist.ViewHolder holder) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
    this.holder = holder;
  }

  public static View.OnClickListener create(AdapterSingleTrackArtist adapter, String value, int position, AdapterSingleTrackArtist.ViewHolder holder) {
    return new SingleTrackArtistStringClickListener(adapter, value, position, holder);
  }

  @Override
  public void onClick(View view) {
    AdapterSingleTrackArtist.callShowMoreMenu(this.adapter, this.value, this.position, this.holder, view);
  }
}
