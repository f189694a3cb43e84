/*
 * Popup menu action bound to an AdapterGridPlaylist and a position fixed at creation; selecting
 * the item calls the static onDeleteClick with both.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.playlist.AdapterGridPlaylist;

public final class PlaylistGridActionListener implements PopupMenuBuilder.ItemAction {
  private final AdapterGridPlaylist adapter;

  private final int position;

  private PlaylistGridActionListener(AdapterGridPlaylist adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static PopupMenuBuilder.ItemAction create(AdapterGridPlaylist adapter,
      int position) {
    return new PlaylistGridActionListener(adapter, position);
  }

  @Override
  public void onSelected() {
    // No view is passed here, unlike the click listeners in this package.
    AdapterGridPlaylist.onDeleteClick(adapter, position);
  }
}
