/*
 * Shows a two-button prompt, Cancel and increase balance, and reports the user's choice to a
 * Listener. show() builds the Dialog and attaches the Upgrade* forwarding listeners, which call
 * onCancelClick, onConfirmClick and handleKey here. Confirm reports onDialogClickListener and
 * dismisses; Cancel, back and a touch outside report onDialogCancelListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.naqare.R;

public class SuggestSubscriptionDialog {
    private boolean canceledOnTouchOutside = true;
    private View contentView;
    private Context context;
    private Dialog dialog;
    public Listener listener;

    public interface Listener {
        void onDialogCancelListener();

        void onDialogClickListener();
    }

    public SuggestSubscriptionDialog(Context context, Listener listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_suggest_subscription, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(1);
        // Color 0 is fully transparent, so the window adds no backdrop behind the layout.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(this.contentView);
        TextView cancelButton = (TextView) this.dialog.findViewById(R.id.txtCancel);
        TextView increaseBalanceButton = (TextView) this.dialog.findViewById(R.id.txtIncreaseBalance);
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog.show();
        cancelButton.setOnClickListener(UpgradeDialogCancelClick.create(this));
        increaseBalanceButton.setOnClickListener(UpgradeDialogConfirmClick.create(this));
        this.dialog.setOnKeyListener(UpgradeDialogKeyForwarder.create(this));
        // Runs for cancels the Dialog makes itself, such as a touch outside; the dismiss calls in
        // the other paths do not trigger it.
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                SuggestSubscriptionDialog.this.listener.onDialogCancelListener();
            }
        });
    }

    final void onCancelClick(View view) {
        cancel();
    }

    final void onConfirmClick(View view) {
        this.listener.onDialogClickListener();
        // dismiss rather than cancel(), so a confirm is not also reported as a cancel.
        this.dialog.dismiss();
    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Consuming the back key stops the Dialog's own cancel, so the listener is told once.
        cancel();
        return true;
    }

    /**
     * Requires show() first, since dialog is only created there.
     */
    public void cancel() {
        this.listener.onDialogCancelListener();
        this.dialog.dismiss();
    }
}
