/*
 * Click listener that calls GenreCarouselAdapter.downloadTrack for the row position fixed at
 * creation, passing the clicked view along.
 */
package unnamed;

import android.view.View;

final class GenreCarouselDownloadListener implements View.OnClickListener {
  private final GenreCarouselAdapter adapter;

  private final int position;

  private GenreCarouselDownloadListener(GenreCarouselAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(GenreCarouselAdapter adapter,
      int position) {
    return new GenreCarouselDownloadListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    // downloadTrack is package-private, so this listener has to stay in the adapter's package.
    adapter.downloadTrack(position, argument);
  }
}
