/*
 * Click listener for a grid playlist row's more control. It holds the adapter, the row position
 * and that row's AdapterGridPlaylist.ViewHolder, and a click passes all three with the clicked
 * view to the static onMoreClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterGridPlaylist;

public final class PlaylistGridViewHolderClickListener implements View.OnClickListener {
  private final AdapterGridPlaylist adapter;

  private final int position;

  /**
   * Captured together with the position, so onMoreClick gets the same row's views.
   */
  private final AdapterGridPlaylist.ViewHolder viewHolder;

  private PlaylistGridViewHolderClickListener(AdapterGridPlaylist adapter,
      int position, AdapterGridPlaylist.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.position = position;
    this.viewHolder = viewHolder;
  }

  public static View.OnClickListener create(AdapterGridPlaylist adapter,
      int position, AdapterGridPlaylist.ViewHolder viewHolder) {
    return new PlaylistGridViewHolderClickListener(adapter, position,
        viewHolder);
  }

  @Override
  public void onClick(View argument) {
    AdapterGridPlaylist.onMoreClick(adapter, position, viewHolder, argument);
  }
}
