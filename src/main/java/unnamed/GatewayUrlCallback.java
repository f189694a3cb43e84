/*
 * Receives the start and the outcome of a payment gateway URL request.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;

public interface GatewayUrlCallback {
    void onLoadStart();
    void onGatewayUrlResult(boolean result, GateWayUrlModel response);
}
