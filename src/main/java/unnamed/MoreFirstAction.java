package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.More;

/**
 * Menu callback that calls More.share on its instance when selected.
 */
public final class MoreFirstAction implements ActionMenu.ActionCallback {
  
  private final More more;
  
  private MoreFirstAction(final More more) {
    this.more = more;
  }
  
  public static ActionMenu.ActionCallback create(final More more) {
    return new MoreFirstAction(more);
  }
  
  @java.lang.Override
  public void onSelected() {
    More.share(more);
  }
}
