/*
 * Creates a playlist from a name, a privacy flag and initial track ids, and reports the outcome to
 * CreatePlaylistCallback2. The presenter is its own network listener: onNetworkLoad casts the
 * payload and passes it to onPlaylistCreated.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PlayListNetWorker;

import java.util.ArrayList;

public class CreatePlaylistPresenter extends BasePresenter implements OnNetworkLoadListener{

    private CreatePlaylistCallback2 callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        onPlaylistCreated(result, (CreatePlayListModel)resultObject, errors);
    }

    public CreatePlaylistPresenter(NetworkContext session, CreatePlaylistCallback2 callback) {
        super(session);
        this.callback = callback;
    }

    public void createPlaylist(String name, boolean isPrivate, ArrayList<String> trackIds) {
        try{
            // No start notification is sent here, and exceptions from building or calling the
            // worker are only printed.
            new PlayListNetWorker(session).createAPI(name, isPrivate, trackIds, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlaylistCreated(boolean result, CreatePlayListModel response, String errors) {
        try {
            // A failed result yields null regardless of the payload.
            callback.onCreateResult(result, result ? response : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
