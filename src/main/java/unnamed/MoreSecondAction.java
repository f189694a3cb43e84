package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.More;

/**
 * Menu callback that calls More.addAlbumToPlaylist on its instance when selected.
 */
public final class MoreSecondAction implements ActionMenu.ActionCallback {
  
  private final More more;
  
  private MoreSecondAction(final More more) {
    this.more = more;
  }
  
  public static ActionMenu.ActionCallback create(final More more) {
    return new MoreSecondAction(more);
  }
  
  @java.lang.Override
  public void onSelected() {
    More.addAlbumToPlaylist(more);
  }
}
