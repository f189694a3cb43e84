/*
 * Pages through the tracks of one mood, fixed at construction. loadNextPage requests the current
 * page for moodId and advances page. onMoodTracksLoaded sets endReached from the nested track
 * list's next link, after which loadNextPage returns without notifying the callback.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.MoodTracksModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.TrackNetWorker;

public class MoodTracksPresenter extends BasePresenter implements OnNetworkLoadListener {

    private final TrackNetWorker worker;
    private int page = 1;
    private boolean endReached = false;
    private MoodTracksCallback callback;
    private String moodId;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onMoodTracksLoaded(result, (MoodTracksModel)resultObject, errors);
    }

    public MoodTracksPresenter(NetworkContext session, MoodTracksCallback callback, String moodId) {
        super(session);
        this.callback = callback;
        worker = new TrackNetWorker(session);
        this.moodId = moodId;
    }

    public void loadNextPage(){
         try {
             if(!endReached){
                 callback.onLoadStart();
                 // moodId + "" passes a null id on as the text "null". page advances once the
                 // request is issued, not on success.
                 worker.moodTracks(moodId + "", page + "", this);
                 page++;
             }
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

    public void onMoodTracksLoaded(boolean result, MoodTracksModel moodTracksModel, String errors) {
        try {
            if (moodTracksModel != null) {
                // If getTracks() returns null, the exception is caught and the callback is not
                // called.
                endReached = moodTracksModel.getTracks().getNext() == null;
            }
            callback.onMoodTracksResult(result, result ? moodTracksModel : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
