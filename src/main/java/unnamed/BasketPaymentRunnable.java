package unnamed;

import com.dorrovik.ritmo.adapter.basket.AdapterBasketPayment;

/**
 * Wraps AdapterBasketPayment.pay as a Runnable so it can run later for the position fixed at creation.
 */
public final class BasketPaymentRunnable implements Runnable {

    private final AdapterBasketPayment adapter;
    private final int position;

    private BasketPaymentRunnable(AdapterBasketPayment adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static Runnable create(AdapterBasketPayment adapter, int position) {
        return new BasketPaymentRunnable(adapter, position);
    }

    @Override
    public void run() {
        AdapterBasketPayment.pay(adapter, position);
    }
}
