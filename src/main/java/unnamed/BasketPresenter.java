/*
 * Drives the basket purchase dialog: show fills the item rows from ShoppingCart, requests payment
 * gateways and sets the title, price and close handler. The gateway presenter reports back through
 * onLoadStart, which clears the gateway list, and onGatewaysResult, which fills it. pay3 hands a
 * single track to PaymentHelper and relays the outcome to the caller's listener.
 * showOrderConfirmation closes the basket, passes each cart item to SubscriptionResultConsumer and
 * opens the after-payment dialog.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.basket.AdapterBasketItems;
import com.dorrovik.ritmo.adapter.basket.AdapterBasketPayment;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.payment.PaymentHelper;
import com.dorrovik.ritmo.payment.PaymentHelperListener;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import org.greenrobot.eventbus.EventBus;

public class BasketPresenter implements GatewayListCallback {
    private MaterialDialog dialog;
    /**
     * Static, so each constructor call replaces the activity seen by all presenters.
     */
    private static MainActivity activity;
    private LinearLayout gateWayList;
    private PaymentMode mode;
    private PlayableTrack song;
    private GatewayListContract payment;
    /**
     * Guards pay3 against starting a second payment before the first reports completion or
     * failure.
     */
    private boolean paymentInProgress = false;
    private PaymentHelperListener listener;

    public BasketPresenter(MainActivity context) {
        activity = context;
        mode = PaymentMode.SONG;
        payment = new GatewayListPresenter(new RitmoPlatform(activity), this);
    }

    public BasketPresenter(MainActivity context, RealmAlbum album) {
        activity = context;
        mode = PaymentMode.ALBUM;
        payment = new GatewayListPresenter(new RitmoPlatform(activity), this);
    }

    public BasketPresenter(MainActivity context, PlayableTrack song, PaymentHelperListener listener) {
        activity = context;
        this.song = song;
        mode = PaymentMode.SONG;
        payment = new GatewayListPresenter(new RitmoPlatform(activity), this);
        this.listener = listener;
    }

    /**
     * Starts a payment only in SONG mode, with a track set and no payment already running; in any
     * other case it returns without effect. Both PaymentHelper callbacks clear the flag, so a new
     * attempt is allowed after either outcome.
     */
    public void pay3() {
        if (this.mode == PaymentMode.SONG) {
            if (song  == null)
                return;

            if (paymentInProgress)
                return;

            paymentInProgress = true;

            new PaymentHelper().pay(activity, song, new PaymentHelperListener() {
                @Override
                public void setOnPaymentCompleteListener() {
                    paymentInProgress = false;

                    // On success the archive fragment is posted with page 2 selected before the
                    // caller's listener is told.
                    FragmentArchive fragment = new FragmentArchive();
                    fragment.setCurrentPage(2);
                    EventBus.getDefault().post(fragment);
                    // Only the three-argument constructor sets song, and it also sets listener, so
                    // this point is reached only with the listener that constructor received.
                    listener.setOnPaymentCompleteListener();
                }

                @Override
                public void setOnPaymentFailedListener() {
                    paymentInProgress = false;
                    listener.setOnPaymentFailedListener();
                }
            });
        }
    }

    public void onStop() {
    }

    public void show() {
        fillBasketItems();
        loadGateWays();

        CustomTextView tvTitle = (CustomTextView) dialog.findViewById(R.id.tvTitle);
        CustomTextView tvPrice = (CustomTextView) dialog.findViewById(R.id.totalPrice);
        CustomTextView tvClose = (CustomTextView) dialog.findViewById(R.id.tvClose);

        tvClose.setOnClickListener(PurchaseViewClickForwarder.create(this));
        tvTitle.setText(ShoppingCart.getInstance().getSummary());
        tvPrice.setText(ShoppingCart.getInstance().getPriceLabel());
    }

    void onCloseClicked(View view) {
        dialog.dismiss();
    }

    public void fillBasketItems() {
        LinearLayout lstBasket = (LinearLayout) dialog.findViewById(R.id.lstBasket);
        // Clearing first keeps repeated calls from stacking duplicate rows.
        lstBasket.removeAllViews();

        AdapterBasketItems adapter = new AdapterBasketItems(activity, ShoppingCart.getInstance().getItems());

        for (int i = 0; i < adapter.getCount(); i++) {
            lstBasket.addView(adapter.getView(i, null, null));
        }
    }

    public void loadGateWays() {
        payment.loadGateways();
    }

    public void showOrderConfirmation(String orderId) {
        dialog.dismiss();
        // This must happen before the confirmation dialog opens, because that dialog empties the
        // cart.
        ListUtils.forEach(ShoppingCart.getInstance().getItems(), SubscriptionResultConsumer.getInstance());

        AfterPaymentDialog.getInstance(activity).showOrderConfirmation(orderId);
    }

    static void resetCart(final TrackedItem item) {
        item.saveToStore();
    }

    public void hide() {
        dialog.dismiss();
    }

    @Override
    public void onLoadStart() {
        // The gateway container is looked up here and kept in the field, so onGatewaysResult must
        // come after onLoadStart.
        gateWayList = (LinearLayout) dialog.findViewById(R.id.lstGateWays);
        gateWayList.removeAllViews();
    }

    @Override
    public void onGatewaysResult(boolean ok, GateWayListModel[] result) {
        // On failure the list stays empty, because onLoadStart has already cleared it.
        if (ok) {
            AdapterBasketPayment gatewayAdapter = new AdapterBasketPayment(activity, result);
            for (int i = 0; i < gatewayAdapter.getCount(); i++) {
                gateWayList.addView(gatewayAdapter.getView(i, null, null));
            }
        }
    }

    enum PaymentMode {
        ALBUM, SONG
    }
}
