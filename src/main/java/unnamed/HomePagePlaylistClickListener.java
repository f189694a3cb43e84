/*
 * Click listener that forwards a fixed AdapterPlayListHomePage and row position, with the clicked
 * view, to the static AdapterPlayListHomePage.onItemClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.playlist.AdapterPlayListHomePage;

public final class HomePagePlaylistClickListener implements View.OnClickListener {
  private final AdapterPlayListHomePage adapter;

  private final int position;

  private HomePagePlaylistClickListener(AdapterPlayListHomePage adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Returns the interface type and the constructor is private, so callers depend only on
   * View.OnClickListener.
   */
  public static View.OnClickListener create(AdapterPlayListHomePage adapter,
      int position) {
    return new HomePagePlaylistClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterPlayListHomePage.onItemClick(adapter, position, argument);
  }
}
