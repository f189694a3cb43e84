/*
 * Loads the home screen model in one request. loadHome signals onLoadStart and calls the album
 * worker with the presenter as listener, and onHomeLoaded passes the model to HomeCallback. No
 * paging or other state is kept besides the callback.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.albums.HomeModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AlbumNetWorker;

public class HomePresenter extends BasePresenter implements HomeContract,OnNetworkLoadListener{
    private HomeCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onHomeLoaded(result, (HomeModel)resultObject, errors);
    }

    public HomePresenter(NetworkContext session, HomeCallback callback) {
        super(session);
        this.callback = callback;
    }

    @Override
    public void loadHome() {
        try {
            callback.onLoadStart();
            // A new worker is built for each call.
            new AlbumNetWorker(session).homeAPI(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onHomeLoaded(boolean result, HomeModel homeModel, String errors) {
        try {
            if (result) {
                callback.onHomeResult(result, homeModel);
            } else {
                // Failure always reports null, even if a model was parsed.
                callback.onHomeResult(result, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
