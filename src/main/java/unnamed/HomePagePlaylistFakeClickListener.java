/*
 * Click listener for AdapterPlayListHomePageFake rows; a click calls the static openPlayList with
 * the adapter, the position fixed at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListHomePageFake;

public final class HomePagePlaylistFakeClickListener implements View.OnClickListener {
  private final AdapterPlayListHomePageFake adapter;

  private final int position;

  private HomePagePlaylistFakeClickListener(
      AdapterPlayListHomePageFake adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * The only way to build one, since the constructor is private; each call makes a new instance.
   */
  public static View.OnClickListener create(AdapterPlayListHomePageFake adapter,
      int position) {
    return new HomePagePlaylistFakeClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterPlayListHomePageFake.openPlayList(adapter, position, argument);
  }
}
