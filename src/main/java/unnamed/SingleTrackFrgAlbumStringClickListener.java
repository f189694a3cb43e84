/*
 * Click listener that forwards its captured string, position and ViewHolder, plus the clicked
 * view, to AdapterSingleTrackFrgAlbum.forwardShowMoreMenu.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackFrgAlbum;

public final class SingleTrackFrgAlbumStringClickListener implements View.OnClickListener {
  private final AdapterSingleTrackFrgAlbum adapter;
  private final String value;
  private final int position;
  /**
   * This is the holder bound when the listener was made. If the holder is later rebound, the call
   * still pairs it with the old position and string.
   */
  private final AdapterSingleTrackFrgAlbum.ViewHolder holder;

  private SingleTrackFrgAlbumStringClickListener(AdapterSingleTrackFrgAlbum adapter, String value, int position, AdapterSingleTrackFrgAlbum.ViewHolder holder) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
    this.holder = holder;
  }

  public static View.OnClickListener create(AdapterSingleTrackFrgAlbum adapter, String value, int position, AdapterSingleTrackFrgAlbum.ViewHolder holder) {
    return new SingleTrackFrgAlbumStringClickListener(adapter, value, position, holder);
  }

  @Override
  public void onClick(View view) {
    AdapterSingleTrackFrgAlbum.forwardShowMoreMenu(this.adapter, this.value, this.position, this.holder, view);
  }
}
