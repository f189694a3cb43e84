/*
 * Lists payment gateways for the shopping basket, one row each with an icon, a name, a description
 * and a pay button, and turns a button press into a gateway URL request. Pay clicks go through
 * BasketPaymentClick to the static pay or payWithVerify hooks, which call startGatewayPayment or
 * startPayment. Both send the gateway id and name, with the cart's track and album ids, to
 * GatewayUrlPresenter. Its callback shows a loading dialog when loading starts and hands the
 * result to onPaymentResult. That method dismisses the dialog and then either opens the gateway,
 * shows the order confirmation or reports the failure.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;

import unnamed.Action;
import org.greenrobot.eventbus.EventBus;
import unnamed.AuthFlowTask;
import unnamed.AuthStep;
import unnamed.BasketPaymentClick;
import unnamed.BasketPaymentRunnable;
import unnamed.BasketPresenter;
import unnamed.GatewayUrlCallback;
import unnamed.GatewayUrlPresenter;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;
import unnamed.RitmoPlatform;
import unnamed.ShoppingCart;
import unnamed.StoreType;
import unnamed.AppUtils;
import unnamed.Analytics;

public class AdapterBasketPayment extends BaseAdapter {

    private MainActivity activity;
    private GateWayListModel[] gateways;
    private LayoutInflater inflater;
    /**
     * Holds the verification flow built by startPayment, which is passed with every URL request.
     * startGatewayPayment reuses whatever was last stored here, so it is null until startPayment
     * has run.
     */
    private Action action;

    public AdapterBasketPayment(MainActivity activity, GateWayListModel[] gateways) {
        this.activity = activity;
        this.gateways = gateways;
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return gateways.length;
    }

    @Override
    public Object getItem(int position) {
        return getGateway(position);
    }

    public GateWayListModel getGateway(int position) {
        return gateways[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell gateways apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        try {
            // A recycled row already carries its holder as its tag, so views are looked up only
            // when a row is first inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.list_item_payment, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return convertView;
        }
        try {
            ImageLoader.getInstance(activity)
                    .load(getGateway(position).getThumbnail_list().getX_100().getImage_path_absolute(), holder.img, ImageLoader.ImageType.TRACK);
            // An empty Persian name falls back to the English one, and an empty description falls
            // back to the chosen name. For example, name_fa "" with name_en "Card" and description
            // "" shows "Card" in both text views.
            String name = getGateway(position).getName_fa().equals("") ? getGateway(position).getName_en() : getGateway(position).getName_fa();
            String desc = getGateway(position).getDescription().equals("") ? name : getGateway(position).getDescription();
            holder.tvName.setText(name);
            holder.tvDesc.setText(desc);

            // The listener is set again on every bind, because a recycled row would otherwise keep
            // the position it was first bound with.
            holder.btnPay.setOnClickListener(BasketPaymentClick.create(this, position));
            return convertView;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    private void startPayment(final int position, View v) {
        // Wraps the number verification step around BasketPaymentRunnable for this row. It is
        // stored in the shared field before the request that passes it is made.
        action = new AuthFlowTask(activity, AuthStep.NUMBER_VERIFY
                , BasketPaymentRunnable.create(this, position));
        new GatewayUrlPresenter(new RitmoPlatform(activity), new GatewayUrlCallback() {
            @Override
            public void onLoadStart() {
                LoadingDialog.getInstance(activity).show();
            }

            @Override
            public void onGatewayUrlResult(boolean succeed, GateWayUrlModel gateWayUrlModel) {
                onPaymentResult(position, succeed, gateWayUrlModel, "");
            }
        }).requestGatewayUrl("", getGateway(position).getId() + ""
                , getGateway(position).getName(), ShoppingCart.getInstance().getTrackIds()
                , ShoppingCart.getInstance().getAlbumIds(), action);
    }

    private void startGatewayPayment(final int position) {
        new GatewayUrlPresenter(new RitmoPlatform(activity), new GatewayUrlCallback() {
            @Override
            public void onLoadStart() {
                LoadingDialog.getInstance(activity).show();
            }

            @Override
            public void onGatewayUrlResult(boolean succeed, GateWayUrlModel gateWayUrlModel) {
                onPaymentResult(position, succeed, gateWayUrlModel, "");
            }
        }).requestGatewayUrl("", getGateway(position).getId() + ""
                , getGateway(position).getName(), ShoppingCart.getInstance().getTrackIds()
                , ShoppingCart.getInstance().getAlbumIds(), action);
    }

    /**
     * Both callers pass an empty message, so failures are logged with an empty label. A success
     * with a URL opens the gateway, and a success without one goes straight to order confirmation.
     */
    private void onPaymentResult(int position, boolean succeed, GateWayUrlModel gateWayUrlModel, String message) {
        LoadingDialog.getInstance(activity).dismiss();
        if (succeed) {
            if (gateWayUrlModel.isHas_url()) {
                // Play Store and Bazaar builds open the gateway with false and also post a
                // ResponseStatus, carrying the order id and true, on the default EventBus. Any
                // other build type opens it with true and posts nothing.
                if (AppUtils.getVersionType(activity).equals(StoreType.PLAY_STORE)
                        || AppUtils.getVersionType(activity).equals(StoreType.BAZAAR)) {
                    AppUtils.openPaymentGateway(activity, gateWayUrlModel, false);
                    EventBus.getDefault().post(new ResponseStatus(gateWayUrlModel.getOrder_id(), true));
                } else {
                    AppUtils.openPaymentGateway(activity, gateWayUrlModel, true);
                }
                Analytics.getInstance(activity).logEvent("Payment", getGateway(position).getName(), "Successful");
            } else {
                Analytics.getInstance(activity).logEvent("Payment", getGateway(position).getName(), "Successful");
                // The order id is turned into a string by concatenating it with "".
                new BasketPresenter(activity).showOrderConfirmation(gateWayUrlModel.getOrder_id() + "");
            }
        } else {
            Analytics.getInstance(activity).logEvent("Payment", getGateway(position).getName(), message);
            // A failure shows a fixed short toast after the event is logged.
            Toast.makeText(activity, "خطا در خرید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the row views, bound through ButterKnife. getView keeps one instance per inflated row
     * as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tvName)
        CustomTextView tvName;
        @BindView(R.id.tvDesc)
        CustomTextView tvDesc;
        @BindView(R.id.btnPay)
        CustomButton btnPay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the click helpers reach the private method. It runs the request with the stored flow
     * and does not build a new verification flow.
     */
    public static void pay(AdapterBasketPayment adapter, int position) {
        adapter.startGatewayPayment(position);
    }

    /**
     * Works like pay but goes through startPayment, which first builds and stores a new number
     * verification flow before requesting the URL.
     */
    public static void payWithVerify(AdapterBasketPayment adapter, int position, View view) {
        adapter.startPayment(position, view);
    }
}
