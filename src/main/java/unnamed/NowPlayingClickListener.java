/*
 * Click listener forwarding a fixed AdapterNowPlaying and row position, with the clicked view, to
 * the static AdapterNowPlaying.onItemClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterNowPlaying;

public final class NowPlayingClickListener implements View.OnClickListener {
  private final AdapterNowPlaying adapter;

  /**
   * Final index captured when the listener is made; it is not refreshed on later clicks.
   */
  private final int position;

  private NowPlayingClickListener(AdapterNowPlaying adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterNowPlaying adapter,
      int position) {
    return new NowPlayingClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterNowPlaying.onItemClick(adapter, position, argument);
  }
}
