/*
 * Shared stateless callback: each result is cast to TrackedItem and passed to
 * BasketPresenter.resetCart; a result of any other type throws ClassCastException.
 */
package unnamed;

final class SubscriptionResultConsumer implements ResultCallback {
    private static final SubscriptionResultConsumer INSTANCE = new SubscriptionResultConsumer();

    private SubscriptionResultConsumer() {
    }

    public static ResultCallback getInstance() {
        return INSTANCE;
    }

    @Override // unnamed.ResultCallback
    public void onResult(Object obj) {
        BasketPresenter.resetCart((TrackedItem) obj);
    }
}
