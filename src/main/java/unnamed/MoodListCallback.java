/*
 * Receives the start and each page result of a mood list load.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.MoodListModel;

public interface MoodListCallback {
    void onLoadStart();
    void onMoodsResult(boolean result, MoodListModel moods);
}
