/*
 * Click listener that sends a fixed AdapterPlayListTracks and row position, with the clicked view,
 * to the static AdapterPlayListTracks.playTracks.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListTracks;

public final class PlaylistTracksClickListener implements View.OnClickListener {
  private final AdapterPlayListTracks adapter;

  private final int position;

  private PlaylistTracksClickListener(AdapterPlayListTracks adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * The constructor is private, so this factory is the only way to make one.
   */
  public static View.OnClickListener create(AdapterPlayListTracks adapter,
      int position) {
    return new PlaylistTracksClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterPlayListTracks.playTracks(adapter, position, argument);
  }
}
