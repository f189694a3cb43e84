/*
 * Sends a like action for one entity and reports only success to LikeCallback. like2 signals
 * onLikeStart and passes the like kind, entity kind and object id to the general worker, with the
 * presenter as listener. onLikeCompleted ignores the payload and the error text.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

public class LikePresenter extends BasePresenter implements  OnNetworkLoadListener{
    private LikeCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        // Void has no instances, so this cast accepts only null.
        onLikeCompleted(result, (Void)resultObject, errors);
    }

    public LikePresenter(NetworkContext session, LikeCallback callback) {
        super(session);
        this.callback = callback;
    }

    public void like2(LikeType like, EntityLikeType likeType, String likedObjectId){
        try {
            callback.onLikeStart();
            new GeneralNetWorker(session).like(like, likeType, likedObjectId, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLikeCompleted(boolean result, Void model, String errors) {
        try {
            callback.onLikeResult(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
