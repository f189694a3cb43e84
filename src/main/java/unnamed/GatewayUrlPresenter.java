/*
 * Requests a payment gateway URL for an order and reports it to GatewayUrlCallback.
 * requestGatewayUrl signals onLoadStart and forwards its arguments unchanged to the payment
 * worker, with itself as listener. onNetworkLoad casts the payload to GateWayUrlModel, and
 * onGatewayUrlLoaded passes it on, or null on failure.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentNetWorker;

public class GatewayUrlPresenter extends BasePresenter implements OnNetworkLoadListener{
    private GatewayUrlCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        // The error text stops here and never reaches the callback.
        onGatewayUrlLoaded(result,(GateWayUrlModel)resultObject, errors);
    }

    public GatewayUrlPresenter(NetworkContext session, GatewayUrlCallback callback) {
        super(session);
        this.callback = callback;
    }

    /**
     * No argument is checked here; the worker receives them exactly as given.
     */
    public void requestGatewayUrl(String code, String currencyCode, String amount, String[] productIds,
                                  String[] productCounts, Action details) {
        try {
            callback.onLoadStart();
            new PaymentNetWorker(session).gateWayUrlAPI(code, currencyCode, amount, productIds,productCounts,details ,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onGatewayUrlLoaded(boolean result, GateWayUrlModel response, String errors) {
        try {
            callback.onGatewayUrlResult(result, result ? response : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
