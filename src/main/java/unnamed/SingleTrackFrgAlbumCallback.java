/*
 * Popup menu action that, on selection, passes its captured string and position to
 * AdapterSingleTrackFrgAlbum.forwardShareTrack. It passes the string first and sends no view.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackFrgAlbum;

public final class SingleTrackFrgAlbumCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterSingleTrackFrgAlbum adapter;
  private final String value;
  private final int position;

  private SingleTrackFrgAlbumCallback(AdapterSingleTrackFrgAlbum adapter, String value, int position) {
    this.adapter = adapter;
    this.value = value;
    this.position = position;
  }

  public static PopupMenuBuilder.ItemAction create(AdapterSingleTrackFrgAlbum adapter, String value, int position) {
    return new SingleTrackFrgAlbumCallback(adapter, value, position);
  }

  @Override
  public void onSelected() {
    // The fields are final, so repeated selections send identical arguments.
    AdapterSingleTrackFrgAlbum.forwardShareTrack(this.adapter, this.value, this.position);
  }
}
