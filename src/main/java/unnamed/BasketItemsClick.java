/*
 * Click listener holding an AdapterBasketItems and a row position; a click passes both, plus the
 * clicked view, to AdapterBasketItems.removeItemAt, which receives the position fixed at creation
 * rather than one read at click time.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.basket.AdapterBasketItems;

public final class BasketItemsClick implements View.OnClickListener {

    private final AdapterBasketItems adapter;
    private final int position;

    private BasketItemsClick(AdapterBasketItems adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterBasketItems adapter, int position) {
        return new BasketItemsClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterBasketItems.removeItemAt(adapter, position, v);
    }
}
