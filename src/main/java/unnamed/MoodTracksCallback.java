/*
 * Receives the start and each page result of a mood's track list.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;

public interface MoodTracksCallback {
    void onLoadStart();
    void onMoodTracksResult(boolean result, MoodTracksModel tracks);
}
