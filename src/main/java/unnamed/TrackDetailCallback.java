/*
 * Receives the result of loading one track's details, with its model.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public interface TrackDetailCallback {
    void onTrackDetailLoaded(boolean b, TrackModel dataModel);
}
