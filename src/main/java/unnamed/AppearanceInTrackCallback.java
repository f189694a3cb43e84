/*
 * Popup menu action that, when selected, calls
 * AdapterAppearanceInTrack.dispatchAddAlbumTracksToPlayList with the adapter and row position
 * captured at creation.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.track.AdapterAppearanceInTrack;

public final class AppearanceInTrackCallback implements PopupMenuBuilder.ItemAction {
  private final AdapterAppearanceInTrack adapter;
  /**
   * The row index is fixed when the action is built and is not read again when the item is
   * selected.
   */
  private final int position;

  private AppearanceInTrackCallback(AdapterAppearanceInTrack adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static PopupMenuBuilder.ItemAction create(AdapterAppearanceInTrack adapter, int position) {
    return new AppearanceInTrackCallback(adapter, position);
  }

  @Override
  public void onSelected() {
    AdapterAppearanceInTrack.dispatchAddAlbumTracksToPlayList(this.adapter, this.position);
  }
}
