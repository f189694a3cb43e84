/*
 * Pages through the mood list. loadNextPage requests the current page and advances the counter,
 * and onMoodsLoaded stops further loads once a response has no next link. page and endReached are
 * private and never reset.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.MoodListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.TrackNetWorker;

public class MoodListPresenter extends BasePresenter implements MoodListContract,OnNetworkLoadListener {
    private final TrackNetWorker worker;
    private int page = 1;
    private boolean endReached = false;
    private MoodListCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onMoodsLoaded(result, (MoodListModel)resultObject, errors);
    }

    public MoodListPresenter(NetworkContext session, MoodListCallback callback) {
        super(session);
        this.callback = callback;
        worker = new TrackNetWorker(session);
    }

    @Override
    public void loadNextPage() {
        try {
            if(!endReached){
                callback.onLoadStart();
                // The first call sends "1" and leaves page at 2. A throw here skips the increment,
                // so the same page is asked for again next time.
                worker.moodsList(page + "",this);
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMoodsLoaded(boolean result, MoodListModel moodListModel, String errors) {
        try {
            if (moodListModel != null) {
                // Any non-null model updates endReached, including one delivered with result
                // false.
                endReached = moodListModel.getNext() == null;
            }
            callback.onMoodsResult(result, result ? moodListModel : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
