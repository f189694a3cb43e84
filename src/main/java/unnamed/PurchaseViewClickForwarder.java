package unnamed;

import android.view.View;

/**
 * Click listener that hands each click, with its view, to BasketPresenter.onCloseClicked of the
 * presenter given at creation.
 */
final class PurchaseViewClickForwarder implements View.OnClickListener {
    private final BasketPresenter presenter;

    private PurchaseViewClickForwarder(BasketPresenter basketPresenter) {
        this.presenter = basketPresenter;
    }

    public static View.OnClickListener create(BasketPresenter basketPresenter) {
        return new PurchaseViewClickForwarder(basketPresenter);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.presenter.onCloseClicked(view);
    }
}
