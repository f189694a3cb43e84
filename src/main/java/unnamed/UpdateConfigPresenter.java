/*
 * Loads the update configuration through GeneralNetWorker and reports it to a ConfigListener
 * instead of a view. Results from onNetworkLoad and exceptions from loadConfig both end in
 * handleConfigResponse, which passes the model on only on success.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.update.UpdateModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

public class UpdateConfigPresenter extends BasePresenter implements OnNetworkLoadListener {

    private ConfigListener listener;
    public UpdateConfigPresenter(NetworkContext networkContext, ConfigListener listener) {
        super(networkContext);
        this.listener = listener;
    }

    public void loadConfig()
    {
        try {
            GeneralNetWorker netWorker = new GeneralNetWorker(session);
            netWorker.getConfigAPI(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reports failure with a null model at once; an exception thrown by the listener here
            // is not caught and leaves loadConfig.
            handleConfigResponse(false, null, ex.getMessage());
        }
    }

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        handleConfigResponse(success, (UpdateModel) data, message);
    }

    public void handleConfigResponse(boolean success, UpdateModel updateResponse, String message) {
        listener.onConfigLoaded(success,success ? updateResponse : null);
    }
    //endregion
}
