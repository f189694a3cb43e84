/*
 * Row click listener that sends the position fixed at creation to GenreCarouselAdapter.playTrack.
 */
package unnamed;

import android.view.View;

final class GenreCarouselItemListener implements View.OnClickListener {
  private final GenreCarouselAdapter adapter;

  private final int position;

  private GenreCarouselItemListener(GenreCarouselAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(GenreCarouselAdapter adapter,
      int position) {
    return new GenreCarouselItemListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    // playTrack is package-private, so this class has to share the adapter's package.
    adapter.playTrack(position, argument);
  }
}
