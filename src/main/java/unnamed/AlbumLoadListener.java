/*
 * Adapts a network-load callback into a NotifierService call. create binds one service, and each
 * onNetworkLoad passes the success flag, the data cast to AlbumModel and the message to the static
 * NotifierService.openAlbumScreen.
 */
package unnamed;

import com.dorrovik.ritmo.notification.NotifierService;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public final class AlbumLoadListener implements OnNetworkLoadListener {
  private final NotifierService service;

  private AlbumLoadListener(NotifierService notifierService) {
    this.service = notifierService;
  }

  public static OnNetworkLoadListener create(NotifierService notifierService) {
    return new AlbumLoadListener(notifierService);
  }

  @Override
  public void onNetworkLoad(boolean success, Object data, String message) {
    // The cast throws ClassCastException when data is a non-null object of another type; a null
    // data value passes through.
    NotifierService.openAlbumScreen(this.service, success, (AlbumModel) data, message);
  }
}
