/*
 * Pages through the genre list. loadNextPage requests the current page and advances the counter,
 * and onGenresLoaded stops further loads once a response has no next link. page and endReached are
 * private and never reset.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.tracks.GenreListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.TrackNetWorker;

public class GenreListPresenter extends BasePresenter implements GenreListContract,OnNetworkLoadListener{

    private final TrackNetWorker worker;
    private int page = 1;
    private boolean endReached = false;
    private GenreListCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onGenresLoaded(result, (GenreListModel)resultObject, errors);
    }

    public GenreListPresenter(NetworkContext session, GenreListCallback callback) {
        super(session);
        this.callback = callback;
        worker = new TrackNetWorker(session);
    }

    @Override
    public void loadNextPage() {
         try {
             if(!endReached){
                 callback.onLoadStart();
                 // page is turned into a String: the first call sends "1", then page becomes 2. If
                 // this call throws, page++ is skipped.
                 worker.genresList(page + "",this);
                 page++;
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
    }

    public void onGenresLoaded(boolean result, GenreListModel genreListModel, String errors) {
        try {
            // endReached is updated from any non-null model, even when result is false.
            if (genreListModel != null) {
                endReached = genreListModel.getNext() == null;
            }
            callback.onLoadResult(result, result ? genreListModel : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
