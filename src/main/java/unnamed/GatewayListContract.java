package unnamed;

/**
 * Loads the payment gateways.
 */
public interface GatewayListContract {
    void loadGateways();
}
