/*
 * Row click listener that passes its fixed position and the view to
 * NowPlayingQueueAdapter.playTrack, which skips the row already playing.
 */
package unnamed;

import android.view.View;

final class NowPlayingQueueItemListener implements View.OnClickListener {
  private final NowPlayingQueueAdapter adapter;

  /**
   * Set once in create and final afterwards.
   */
  private final int position;

  private NowPlayingQueueItemListener(NowPlayingQueueAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(NowPlayingQueueAdapter adapter,
      int position) {
    return new NowPlayingQueueItemListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    adapter.playTrack(position, argument);
  }
}
