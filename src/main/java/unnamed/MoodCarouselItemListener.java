package unnamed;

import android.view.View;

/**
 * Row click handler. It plays the track at the position fixed when the row was bound; the view is
 * unused.
 */
final class MoodCarouselItemListener implements View.OnClickListener {
  private final MoodCarouselAdapter adapter;

  private final int position;

  private MoodCarouselItemListener(MoodCarouselAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(MoodCarouselAdapter adapter,
      int position) {
    return new MoodCarouselItemListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    adapter.playTrack(position, argument);
  }
}
