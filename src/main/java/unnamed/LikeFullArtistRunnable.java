/*
 * Runnable holding one LikeFullArtist that, when run, calls LikeFullArtist.requestLike on it, so
 * the request can be posted or scheduled.
 */
package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.LikeFullArtist;

public final class LikeFullArtistRunnable implements Runnable {
  
  private final LikeFullArtist artist;
  
  private LikeFullArtistRunnable(final LikeFullArtist artist) {
    this.artist = artist;
  }
  
  public static Runnable create(final LikeFullArtist artist) {
    return new LikeFullArtistRunnable(artist);
  }
  
  @java.lang.Override
  public void run() {
    LikeFullArtist.requestLike(artist);
  }
}
