/*
 * Loads the list of payment gateways. loadGateways signals onLoadStart and sends the request, and
 * onGatewaysLoaded passes the array, or null on failure, to GatewayListCallback. Unlike the raw
 * listeners in the sibling presenters, it implements the typed OnNetworkLoadListener, so the array
 * arrives without a cast.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentNetWorker;

public class GatewayListPresenter extends BasePresenter implements GatewayListContract,OnNetworkLoadListener<GateWayListModel[]>{
    private GatewayListCallback callback;

    @Override
    public void onNetworkLoad(boolean result, GateWayListModel[] resultObject, String errors) {
        onGatewaysLoaded(result,resultObject,errors);
    }

    public GatewayListPresenter(NetworkContext session, GatewayListCallback callback) {
        super(session);
        this.callback = callback;
    }

    @Override
    public void loadGateways() {
        try {
            // onLoadStart fires before the worker is built, so a thrown exception leaves a start
            // with no result.
            callback.onLoadStart();
            new PaymentNetWorker(session).gateWayListAPI(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGatewaysLoaded(boolean result, GateWayListModel[] responses, String errors) {
        try {
            callback.onGatewaysResult(result, result ? responses : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
