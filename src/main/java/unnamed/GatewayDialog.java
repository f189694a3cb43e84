/*
 * Shows a payment dialog that lists up to three gateways from a GatewaysResponse as radio options,
 * shows a price, tax and total line, and reports the chosen index to a DialogCallback on confirm.
 * show builds the Dialog and fills the price lines. bindViews then collects the row, radio, title
 * and icon views and fills one row for each non-null gateway. Three listener classes route check
 * changes to the onFirst, onSecond and onThirdOptionChecked methods, which keep one option checked
 * by unchecking the others. Confirm reports the index and then a cancel, while the back key, the
 * cancel view and outside touches report a cancel only.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorrovik.naqare.R;

import java.util.ArrayList;

public class GatewayDialog {

    private Context context;

    private View contentView;

    private Dialog dialog;

    private String title;

    /**
     * The base amount. price * taxPercent is computed in int, so it must stay within the int range
     * for the tax line to hold.
     */
    private int price;

    private boolean canceledOnTouchOutside = true;
    public DialogCallback listener;
    private int selectedIndex = 0;
    /**
     * Parallel lists filled by bindViews. Index i in each list refers to the same row, which
     * matches index i of config.gateways and the selectedIndex reported on confirm.
     */
    private ArrayList<LinearLayout> rowLayouts = new ArrayList<>();
    private ArrayList<RadioButton> radioButtons = new ArrayList<>();
    private ArrayList<TextView> titleViews = new ArrayList<>();
    private ArrayList<ImageView> iconViews = new ArrayList<>();
    private GatewaysResponse config;

    /**
     * Instantiates a new alert.
     *
     * @param context           the context
     * @param listener          the dialog listener
     */
    public GatewayDialog(Context context, String title, int price, GatewaysResponse config, DialogCallback listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_gateway, null);
        this.context = context;
        this.title = title;
        this.config = config;
        this.price = price;
        this.listener = listener;
    }

    /**
     * Shows the dialog
     */
    public void show() {
        // create dialog
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setContentView(this.contentView);
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog.show();

        // get views
        TextView txtTitle = (TextView) this.dialog.findViewById(R.id.txtTitle);
        TextView txtOk = (TextView) this.dialog.findViewById(R.id.txtOk);
        TextView txtCancel = (TextView) this.dialog.findViewById(R.id.txtCancel);
        TextView txtPrice = (TextView) this.dialog.findViewById(R.id.txtPrice);
        TextView txtTax = (TextView) this.dialog.findViewById(R.id.txtTax);
        TextView txtFinalPrice = (TextView) this.dialog.findViewById(R.id.txtFinalPrice);

        txtPrice.setText(price + " " + context.getString(R.string.payment_tooman));
        // config.gateways must hold at least one entry. The tax uses the first gateway's
        // taxPercent whatever option is later selected, and integer division drops the fraction.
        // Example: price 1250 and taxPercent 9 give 11250 / 100 = 112.
        int temp = price * config.gateways.get(0).taxPercent;
        temp = temp / 100;
        txtTax.setText(temp + " " + context.getString(R.string.payment_tooman));
        // temp + price is added as ints before the string is joined, because + is evaluated left
        // to right. With price 1250 and tax 112 this shows 1362, not 1121250.
        txtFinalPrice.setText(temp + price + " " + context.getString(R.string.payment_tooman));

        // setup views
        txtTitle.setText(title);

        txtCancel.setOnClickListener(GatewayCancelClickListener.create(this));

        // Fills the view lists that the get(0) to get(2) calls below depend on.
        bindViews(dialog);

        // On the first show this check happens before any listener is attached, so
        // onFirstOptionChecked does not run and selectedIndex keeps its initial 0.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setOnCheckedChangeListener(GatewayFirstOptionListener.create(this));
        radioButtons.get(1).setOnCheckedChangeListener(GatewaySecondOptionListener.create(this));
        radioButtons.get(2).setOnCheckedChangeListener(GatewayThirdOptionListener.create(this));
        txtOk.setOnClickListener(GatewayOkClickListener.create(this));
        this.dialog.setOnKeyListener(GatewayBackKeyListener.create(this));
        this.dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onDialogCancelListener();
			}
		});
    }

    final void onCancelClick(View view) {
        cancelAndDismiss();
    }

    /**
     * Only the checked transition updates state. Example: tapping the third option sets
     * selectedIndex to 2 and unchecks the first two, whose handlers see isChecked false and
     * return.
     */
    final void onFirstOptionChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 0;
            uncheckOthers(0);
        }
    }

    final void onSecondOptionChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 1;
            uncheckOthers(1);
        }
    }

    final void onThirdOptionChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedIndex = 2;
            uncheckOthers(2);
        }
    }

    /**
     * Reports the selection, then cancelAndDismiss reports a cancel too, so the callback gets
     * onDialogClickListener(index) followed by onDialogCancelListener.
     */
    private void onOkClick(View view) {
        listener.onDialogClickListener(selectedIndex);
        cancelAndDismiss();
    }

    /**
     * Any KEYCODE_BACK event cancels, whatever its action; returning true keeps Dialog's default
     * back handling, and so its OnCancelListener, from also running.
     */
    final boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndDismiss();
            return true;
        }
        return false;
    }

    /**
     * Reports the cancel directly because dismiss does not trigger the OnCancelListener.
     */
    private void cancelAndDismiss() {
        listener.onDialogCancelListener();
        this.dialog.dismiss();
    }

    // lets the ok click listener reach the private handler
    static void performOkClick(GatewayDialog gatewayDialog, View view) {
        gatewayDialog.onOkClick(view);
    }

    /**
     * Receives the dialog's confirm and cancel events.
     */
    public interface DialogCallback {
        public void onDialogClickListener(int index);
        public void onDialogCancelListener();
    }

    private void bindViews(Dialog dialog) {
        rowLayouts.add((LinearLayout) dialog.findViewById(R.id.l1));
        rowLayouts.add((LinearLayout) dialog.findViewById(R.id.l2));
        rowLayouts.add((LinearLayout) dialog.findViewById(R.id.l3));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r1));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r2));
        radioButtons.add((RadioButton) dialog.findViewById(R.id.r3));
        titleViews.add((TextView) dialog.findViewById(R.id.t1));
        titleViews.add((TextView) dialog.findViewById(R.id.t2));
        titleViews.add((TextView) dialog.findViewById(R.id.t3));
        iconViews.add((ImageView) dialog.findViewById(R.id.i1));
        iconViews.add((ImageView) dialog.findViewById(R.id.i2));
        iconViews.add((ImageView) dialog.findViewById(R.id.i3));

        // Each non-null entry makes row i visible, sets its title to the entry's description and
        // loads the second image (images index 1) into icon i through ImageLoader with type TRACK.
        // A null entry leaves its row as the layout defines it. config.gateways may hold at most
        // three entries, since only three rows are bound, and each non-null entry needs at least
        // two images.
        for (int i = 0; i < config.gateways.size(); i++) {
            if (config.gateways.get(i) != null) {
                rowLayouts.get(i).setVisibility(View.VISIBLE);
                titleViews.get(i).setText(config.gateways.get(i).description);
                ImageLoader.getInstance(context).load(config.gateways.get(i).images.get(1).url, iconViews.get(i), ImageLoader.ImageType.TRACK);
            }

        }
    }

    /**
     * Unchecks every other button; a setChecked(false) on a button that was checked fires its
     * listener with isChecked false, which changes nothing.
     */
    private void uncheckOthers(int index) {
        if (radioButtons != null) {
            for (int j = 0; j < radioButtons.size(); j++) {
                if (j != index) {
                    radioButtons.get(j).setChecked(false);
                }
            }
        }
    }

}
