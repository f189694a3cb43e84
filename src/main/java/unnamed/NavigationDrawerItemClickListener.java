/*
 * Row click listener that hands its fixed position and the clicked view to
 * NavigationDrawerAdapter.selectOnUiThread, which defers the selection to the UI thread.
 */
package unnamed;

import android.view.View;

final class NavigationDrawerItemClickListener implements View.OnClickListener {
  private final NavigationDrawerAdapter adapter;

  /**
   * Position of the drawer row this listener was attached to in getView.
   */
  private final int position;

  private NavigationDrawerItemClickListener(NavigationDrawerAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(NavigationDrawerAdapter adapter,
      int position) {
    return new NavigationDrawerItemClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    adapter.selectOnUiThread(position, argument);
  }
}
