/*
 * Runnable queued by NavigationDrawerAdapter.selectOnUiThread; when run it calls selectItem with
 * the position fixed at creation.
 */
package unnamed;

final class NavigationDrawerSelectRunnable implements Runnable {
  private final NavigationDrawerAdapter adapter;

  private final int position;

  private NavigationDrawerSelectRunnable(NavigationDrawerAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static Runnable create(NavigationDrawerAdapter adapter,
      int position) {
    return new NavigationDrawerSelectRunnable(adapter, position);
  }

  @Override
  public void run() {
    // selectItem runs the item's action, then posts the close command.
    adapter.selectItem(position);
  }
}
