/*
 * Pages through the tracks of one genre, fixed at construction. loadNextPage requests the current
 * page for genreId and advances page. onTracksLoaded sets endReached from the nested track list's
 * next link, after which loadNextPage does nothing, not even onLoadStart.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.GenreTracksModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.TrackNetWorker;

public class GenreTracksPresenter extends BasePresenter implements OnNetworkLoadListener {

    private final TrackNetWorker worker;
    private int page = 1;
    private boolean endReached = false;
    private GenreTracksCallback callback;
    private String genreId;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onTracksLoaded(result, (GenreTracksModel)resultObject, errors);
    }

    public GenreTracksPresenter(NetworkContext session, GenreTracksCallback callback, String genreId) {
        super(session);
        this.callback = callback;
        worker = new TrackNetWorker(session);
        this.genreId = genreId;
    }

    public void loadNextPage(){
         try {
             if(!endReached){
                 callback.onLoadStart();
                 // Example: the first and second calls send pages "1" and "2"; page advances
                 // whether or not the request later succeeds.
                 worker.genreTracks(genreId, page + "", this);
                 page++;
             }
        } catch (Exception e) {
             e.printStackTrace();
        }
    }

    public void onTracksLoaded(boolean result, GenreTracksModel genreTracksModel, String errors) {
        try {
            if (genreTracksModel != null) {
                // A null getTracks() throws here, and the catch then skips the callback for that
                // response.
                endReached = genreTracksModel.getTracks().getNext() == null;
            }
            callback.onTracksResult(result, result ? genreTracksModel : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
