/*
 * Sends a ticket request through a GeneralNetWorker and reports back to an AddTicketCallback.
 * onTicketStarted fires before the request, and the flag from the network listener's reply is
 * passed on as the success value.
 */
package unnamed;

import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

public class AddTicketPresenter extends BasePresenter implements AddTicketAction,OnNetworkLoadListener {
    private AddTicketCallback callback;

    public AddTicketPresenter(NetworkContext networkContext, AddTicketCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    @Override
    public void addTicket(int type, String msg, String orderId, String file) {
        try {
            callback.onTicketStarted();
            new GeneralNetWorker(session).addTicketAPI(type,msg,orderId,file,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleTicketResult(boolean success, Void result, String message) {
        try {
            callback.onTicketResult(success);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean fromServer, Object model, String errorCode) {
        // Void has no instances, so this cast passes only for a null model; a non-null model
        // throws ClassCastException here, outside the handler's try.
        handleTicketResult(fromServer,(Void)model,errorCode);
    }
}
