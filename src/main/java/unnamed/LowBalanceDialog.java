/*
 * Shows a low-balance dialog with the current balance and three actions, each reported to a
 * LowBalanceDialogCallback: increase the balance, a subscription option and cancel. The increase
 * and subscription actions report their own event and then a cancel through cancelAndDismiss. The
 * cancel view, the back key and outside touches report a cancel only. The subscription view is
 * hidden for one store type but keeps its click listener.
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
import android.widget.TextView;

import com.dorrovik.naqare.R;

public class LowBalanceDialog {

    private Context context;

    private View contentView;

    private Dialog dialog;

    private String balanceText;

    private boolean canceledOnTouchOutside = true;
    public LowBalanceDialogCallback listener;

    /**
     * Instantiates a new alert.
     *
     * @param context           the context
     * @param balanceText       the current balance shown in the dialog
     * @param listener          the dialog listener
     */
    public LowBalanceDialog(Context context, String balanceText, LowBalanceDialogCallback listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_low_balance, null);
        this.context = context;
        this.balanceText = balanceText;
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
        TextView txtBalance = (TextView) this.dialog.findViewById(R.id.txtBalance);
        TextView increaseBalanceBtn = (TextView) this.dialog.findViewById(R.id.txtIncreaseBalance);
        TextView cancelBtn = (TextView) this.dialog.findViewById(R.id.txtCancel);

        // setup views
        txtBalance.setText(balanceText + " " + context.getString(R.string.payment_tooman));

        cancelBtn.setOnClickListener(LowBalanceCancelClickListener.create(this));
        // When AppUtils.getVersionType returns StoreType.BAZAAR, the txtInfinite view is set GONE.
        // The next statement still attaches its listener, but a GONE view receives no taps.
        if (AppUtils.getVersionType(context) == StoreType.BAZAAR) dialog.findViewById(R.id.txtInfinite).setVisibility(View.GONE);
        dialog.findViewById(R.id.txtInfinite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSubscriptionClickListener();
                cancelAndDismiss();
            }
        });
        increaseBalanceBtn.setOnClickListener(LowBalanceIncreaseClickListener.create(this));

        this.dialog.setOnKeyListener(LowBalanceBackKeyListener.create(this));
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
     * Reports the increase request before cancelAndDismiss adds its cancel report.
     */
    final void onIncreaseClick(View view) {
        listener.onDialogClickListener();
        cancelAndDismiss();
    }

    /**
     * Any KEYCODE_BACK event cancels; returning true keeps Dialog's default back handling, and so
     * its OnCancelListener, from also firing.
     */
    final boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelAndDismiss();
            return true;
        }
        return false;
    }

    /**
     * Public, so callers can close the dialog themselves. It needs show to have run first, and it
     * reports the cancel itself because dismiss does not trigger the OnCancelListener.
     */
    public void cancelAndDismiss() {
        listener.onDialogCancelListener();
        this.dialog.dismiss();
    }

    /**
     * Receives the dialog's increase, subscription and cancel events.
     */
    public interface LowBalanceDialogCallback {
        public void onDialogClickListener();
        public void onSubscriptionClickListener();
        public void onDialogCancelListener();
    }
}
