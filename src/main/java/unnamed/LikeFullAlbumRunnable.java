/*
 * Runnable holding one LikeFullAlbum that, when run, calls LikeFullAlbum.requestLike on it, so the
 * request can be posted or scheduled.
 */
package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.LikeFullAlbum;

public final class LikeFullAlbumRunnable implements Runnable {
  
  private final LikeFullAlbum album;
  
  private LikeFullAlbumRunnable(final LikeFullAlbum album) {
    this.album = album;
  }
  
  public static Runnable create(final LikeFullAlbum album) {
    return new LikeFullAlbumRunnable(album);
  }
  
  @java.lang.Override
  public void run() {
    LikeFullAlbum.requestLike(album);
  }
}
