/*
 * Click listener holding an AdapterPlayListTracks, a row position and that row's ViewHolder; a
 * click passes all three and the clicked view to the static AdapterPlayListTracks.showMoreMenu.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;

public final class PlaylistTracksViewHolderClickListener implements View.OnClickListener {
  private final AdapterPlayListTracks adapter;

  private final int position;

  /**
   * Kept alongside the position, so showMoreMenu works on the holder that was bound when this
   * listener was made.
   */
  private final AdapterPlayListTracks.ViewHolder viewHolder;

  private PlaylistTracksViewHolderClickListener(AdapterPlayListTracks adapter,
      int position, AdapterPlayListTracks.ViewHolder viewHolder) {
    this.adapter = adapter;
    this.position = position;
    this.viewHolder = viewHolder;
  }

  public static View.OnClickListener create(AdapterPlayListTracks adapter,
      int position, AdapterPlayListTracks.ViewHolder viewHolder) {
    return new PlaylistTracksViewHolderClickListener(adapter, position,
        viewHolder);
  }

  @Override
  public void onClick(View argument) {
    AdapterPlayListTracks.showMoreMenu(adapter, position, viewHolder, argument);
  }
}
