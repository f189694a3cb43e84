/*
 * Notified when a tracks page request starts and when it returns.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.UnlimitedModel;

public interface UnlimitedTracksCallback {
    void onLoadStarted();

    void onTracksLoaded(boolean b, UnlimitedModel dataModel);
}
