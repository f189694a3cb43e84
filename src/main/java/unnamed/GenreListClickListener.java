/*
 * Click listener holding an AdapterGenreList and a row position; each click passes both, with the
 * clicked view, to the static AdapterGenreList.onItemClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.genre.AdapterGenreList;

public final class GenreListClickListener implements View.OnClickListener {
  private final AdapterGenreList adapter;

  /**
   * Final, so a row that later shifts still reports this index.
   */
  private final int position;

  private GenreListClickListener(AdapterGenreList adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterGenreList adapter,
      int position) {
    return new GenreListClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterGenreList.onItemClick(adapter, position, argument);
  }
}
