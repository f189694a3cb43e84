/*
 * Popup menu item action bound to one More instance; selecting the item calls
 * More.addAlbumToPlaylist with that instance.
 */
package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.More;

public final class MoreSecondAction implements PopupMenuBuilder.ItemAction {
  
  private final More more;
  
  private MoreSecondAction(final More more) {
    this.more = more;
  }
  
  public static PopupMenuBuilder.ItemAction create(final More more) {
    return new MoreSecondAction(more);
  }
  
  @java.lang.Override
  public void onSelected() {
    More.addAlbumToPlaylist(more);
  }
}
