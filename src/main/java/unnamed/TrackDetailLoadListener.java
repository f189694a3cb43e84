/*
 * Implements TrackDetailCallback by forwarding each result, the success flag and the TrackModel,
 * to the static NotifierService.openPlaySongScreen, together with the service given to create; no
 * cast is needed.
 */
package unnamed;

import com.dorrovik.ritmo.notification.NotifierService;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public final class TrackDetailLoadListener implements TrackDetailCallback {
  private final NotifierService service;

  private TrackDetailLoadListener(NotifierService notifierService) {
    this.service = notifierService;
  }

  public static TrackDetailCallback create(NotifierService notifierService) {
    return new TrackDetailLoadListener(notifierService);
  }

  @Override
  public void onTrackDetailLoaded(boolean success, TrackModel trackModel) {
    NotifierService.openPlaySongScreen(this.service, success, trackModel);
  }
}
