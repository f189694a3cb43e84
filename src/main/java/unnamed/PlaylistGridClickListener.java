/*
 * Click listener that forwards a fixed AdapterGridPlaylist and row position, with the clicked
 * view, to the static AdapterGridPlaylist.onItemClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterGridPlaylist;

public final class PlaylistGridClickListener implements View.OnClickListener {
  private final AdapterGridPlaylist adapter;

  /**
   * Captured in create; the listener keeps this index for its whole life.
   */
  private final int position;

  private PlaylistGridClickListener(AdapterGridPlaylist adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterGridPlaylist adapter,
      int position) {
    return new PlaylistGridClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterGridPlaylist.onItemClick(adapter, position, argument);
  }
}
