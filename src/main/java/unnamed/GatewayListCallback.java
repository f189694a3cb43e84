/*
 * Receives the start and the outcome of a payment gateway list request.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.GateWayListModel;

public interface GatewayListCallback {
    void onLoadStart();
    void onGatewaysResult(boolean result, GateWayListModel[] response);
}
