package unnamed;

import android.view.View;

/**
 * Download button handler. The position is fixed when the row is bound and passed to
 * downloadTrack, which ignores the view.
 */
final class MoodCarouselDownloadListener implements View.OnClickListener {
  private final MoodCarouselAdapter adapter;

  private final int position;

  private MoodCarouselDownloadListener(MoodCarouselAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(MoodCarouselAdapter adapter,
      int position) {
    return new MoodCarouselDownloadListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    adapter.downloadTrack(position, argument);
  }
}
