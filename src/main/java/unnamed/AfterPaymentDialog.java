/*
 * Shows a confirmation dialog after payment, holding the order id and one row per item from
 * AdapterAfterPayment, then empties the shopping cart and posts a refresh label on the default
 * EventBus. One shared instance is reused across calls. The archive button goes through
 * ArchiveClickListener back to onArchiveClicked, which posts an archive fragment and dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.adapter.basket.AdapterAfterPayment;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import org.greenrobot.eventbus.EventBus;

public class AfterPaymentDialog {
    /**
     * Set by showOrderConfirmation, and dismiss relies on it, so showOrderConfirmation must run
     * before dismiss.
     */
    private MaterialDialog dialog;
    private MainActivity activity;
    private static AfterPaymentDialog instance;

    private AfterPaymentDialog(MainActivity context) {
        activity = context;
    }

    /**
     * The activity from the latest call replaces the one held by the instance.
     */
    public static AfterPaymentDialog getInstance(MainActivity context) {
        if (instance == null) {
            instance = new AfterPaymentDialog(context);
        }
        instance.activity = context;
        return instance;
    }

    public void showOrderConfirmation(String orderId) {
        dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .typeface(FontManager.getInstance(activity).getIranSans(), FontManager.getInstance(activity).getIranSans())
                .customView(R.layout.dlg_after_payment, false)
                .show();

        CustomTextView txtId = (CustomTextView) dialog.findViewById(R.id.orderId);
        CustomButton btnGoToArchives = (CustomButton) dialog.findViewById(R.id.btnGoToArchive);
        LinearLayout lst = (LinearLayout) dialog.findViewById(R.id.lst);

        txtId.setText(orderId);

        AdapterAfterPayment adapterAfterPayment = new AdapterAfterPayment(activity);

        // Rows are added straight to the LinearLayout rather than to a list view, with one getView
        // call per adapter position and no recycled view.
        for (int i = 0; i < adapterAfterPayment.getCount(); i++) {
            lst.addView(adapterAfterPayment.getView(i, null, null));
        }

        btnGoToArchives.setOnClickListener(ArchiveClickListener.of(this));

        // Showing the confirmation empties the cart, then passes a "refresh" Label to EventBus.getDefault().post. A
        // failure in that call is printed and ignored.
        ShoppingCart.getInstance().clear();
        try {
            EventBus.getDefault().post(new Label("refresh"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onArchiveClicked(View view) {
        FragmentArchive fragmentArchive = new FragmentArchive();
        // The page is set before posting, so whichever subscriber receives the fragment sees page
        // 2 already selected.
        fragmentArchive.setCurrentPage(2);
        EventBus.getDefault().post(fragmentArchive);
        dismiss();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
