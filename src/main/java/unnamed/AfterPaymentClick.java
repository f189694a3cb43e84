/*
 * Click listener that remembers an adapter and a row position and, on click, hands both plus the
 * clicked view to AdapterAfterPayment.onDownloadClickAt; the position is fixed at creation and
 * never re-read.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.basket.AdapterAfterPayment;

public final class AfterPaymentClick implements View.OnClickListener {

    private final AdapterAfterPayment adapter;
    private final int position;

    private AfterPaymentClick(AdapterAfterPayment adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterAfterPayment adapter, int position) {
        return new AfterPaymentClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterAfterPayment.onDownloadClickAt(adapter, position, v);
    }
}
