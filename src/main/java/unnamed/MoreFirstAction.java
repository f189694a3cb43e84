/*
 * Popup menu item action bound to one More instance; selecting the item calls More.share with that
 * instance.
 */
package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.More;

public final class MoreFirstAction implements PopupMenuBuilder.ItemAction {
  
  private final More more;
  
  private MoreFirstAction(final More more) {
    this.more = more;
  }
  
  public static PopupMenuBuilder.ItemAction create(final More more) {
    return new MoreFirstAction(more);
  }
  
  @java.lang.Override
  public void onSelected() {
    More.share(more);
  }
}
