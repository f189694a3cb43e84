/*
 * Adapts a network-load callback into a NotifierService call. create binds one service, and each
 * onNetworkLoad passes the success flag, the data cast to ArtistInformation and the message to the
 * static NotifierService.openArtistScreen.
 */
package unnamed;

import com.dorrovik.ritmo.notification.NotifierService;
import com.dorrovik.ritmo_core.model.artist.ArtistInformation;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;

public final class ArtistLoadListener2 implements OnNetworkLoadListener {
  private final NotifierService service;

  private ArtistLoadListener2(NotifierService notifierService) {
    this.service = notifierService;
  }

  public static OnNetworkLoadListener create(NotifierService notifierService) {
    return new ArtistLoadListener2(notifierService);
  }

  @Override
  public void onNetworkLoad(boolean success, Object data, String message) {
    // The cast throws ClassCastException when data is a non-null object of another type; a null
    // data value passes through.
    NotifierService.openArtistScreen(this.service, success, (ArtistInformation) data, message);
  }
}
