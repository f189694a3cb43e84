/*
 * DeleteCallback bound to an AdapterGridPlaylist and a position. When a delete reports back, its
 * success flag is passed with both to AdapterGridPlaylist.onRemoveConfirmed.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.playlist.AdapterGridPlaylist;

public final class PlaylistGridDeleteListener implements DeleteCallback {
  private final AdapterGridPlaylist adapter;

  private final int position;

  private PlaylistGridDeleteListener(AdapterGridPlaylist adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static DeleteCallback create(AdapterGridPlaylist adapter,
      int position) {
    return new PlaylistGridDeleteListener(adapter, position);
  }

  @Override
  public void onDeleteResult(boolean success) {
    // The flag is passed on unchanged, whether true or false.
    AdapterGridPlaylist.onRemoveConfirmed(adapter, position, success);
  }
}
