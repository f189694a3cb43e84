/*
 * Popup menu action that calls AdapterSingleTrackFrgAlbum.forwardAddToPlaylist with position then
 * string, and with no view. This is the reverse order of SingleTrackFrgAlbumCallback.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterSingleTrackFrgAlbum;

public final class SingleTrackFrgAlbumIndexStringCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterSingleTrackFrgAlbum adapter;
  private final int position;
  /**
   * Stored as given, including null; not checked here.
   */
  private final String value;

  private SingleTrackFrgAlbumIndexStringCallback(AdapterSingleTrackFrgAlbum adapter, int position, String value) {
    this.adapter = adapter;
    this.position = position;
    this.value = value;
  }

  public static PopupMenuBuilder.ItemAction create(AdapterSingleTrackFrgAlbum adapter, int position, String value) {
    return new SingleTrackFrgAlbumIndexStringCallback(adapter, position, value);
  }

  @Override
  public void onSelected() {
    AdapterSingleTrackFrgAlbum.forwardAddToPlaylist(this.adapter, this.position, this.value);
  }
}
