/*
 * Click listener holding an AdapterBasketPayment and a row position; a click calls
 * AdapterBasketPayment.payWithVerify with them and the clicked view, while the plain pay call for
 * a position is wrapped separately by BasketPaymentRunnable.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.basket.AdapterBasketPayment;

public final class BasketPaymentClick implements View.OnClickListener {

    private final AdapterBasketPayment adapter;
    private final int position;

    private BasketPaymentClick(AdapterBasketPayment adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterBasketPayment adapter, int position) {
        return new BasketPaymentClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterBasketPayment.payWithVerify(adapter, position, v);
    }
}
