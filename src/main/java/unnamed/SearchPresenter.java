/*
 * Runs full searches and suggestion lookups through a SearchNetWorker, with this object listening
 * to both. Only search sends onSearchStarted; onNetworkLoad picks the callback by the model's
 * runtime type, because both replies come back through one listener.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.search.SearchModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.SearchNetWorker;

import java.util.List;

public class SearchPresenter extends BasePresenter implements OnNetworkLoadListener<Object> {

    private SearchCallback callback;

    public SearchPresenter(NetworkContext networkContext, SearchCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void search(String query, String type) {
        try {
            callback.onSearchStarted();
            new SearchNetWorker(session).searchAPI(query, type, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchSuggest(String query) {
        // Unlike search, this call has no try, so an exception from the worker reaches the caller.
        new SearchNetWorker(session).searchSuggestAPI(query, this);
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        try {
            if (model instanceof SearchModel) {
                callback.onSearchResult(fromServer,fromServer?(SearchModel)model:null);
            } else {
                // The List cast is unchecked, so a list of another element type fails only later,
                // when its items are read as strings.
                callback.onSuggestResult(fromServer,(List<String>)model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
