/*
 * Loads the support item list through a GeneralNetWorker and passes it to a SupportItemsCallback;
 * no start notification is sent.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.support.SupportItemsModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

/**
 * The listener is typed to SupportItemsModel[], so onNetworkLoad receives the array with no
 * explicit cast here.
 */
public class SupportItemsPresenter extends BasePresenter implements OnNetworkLoadListener<SupportItemsModel[]> {
    private SupportItemsCallback callback;

    public SupportItemsPresenter(NetworkContext networkContext, SupportItemsCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void loadSupportItems() {
        try {
            new GeneralNetWorker(session).supportItemsAPI(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleSupportItems(boolean success, SupportItemsModel[] items, String message) {
        try {
            // On failure the array is replaced by null, so the callback gets items only with a
            // true flag.
            callback.onSupportItemsLoaded(success,success?items:null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean b, SupportItemsModel[] dataModel, String s) {
        handleSupportItems(b,dataModel,s);
    }
}
