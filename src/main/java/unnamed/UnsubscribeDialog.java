/*
 * Asks the user to confirm unsubscribing and reports the answer to a Listener through onConfirm or
 * onDismiss. show() fills the description from three string resources, builds the Dialog and wires
 * the UnsubscribeDialog* forwarders to onCancelClick, onConfirmClick and handleKey. Confirm calls
 * onConfirm and then dismisses; Cancel, back and a touch outside all end in onDismiss.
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

public class UnsubscribeDialog {
    private boolean canceledOnTouchOutside = true;
    private View contentView;
    private Context context;
    private Dialog dialog;
    public Listener listener;

    public interface Listener {
        void onConfirm();

        void onDismiss();
    }

    public UnsubscribeDialog(Context context, Listener listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_unsubscribe, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(this.contentView);
        TextView unsubscribeButton = (TextView) this.dialog.findViewById(R.id.txtUnSubscribe);
        TextView cancelButton = (TextView) this.dialog.findViewById(R.id.txtCancel);
        ((TextView) this.dialog.findViewById(R.id.txtDesc)).setText(this.context.getString(R.string.dialog_un_subscribe_desc_1) + " off " + this.context.getString(R.string.dialog_un_subscribe_desc_2) + " 123456 " + this.context.getString(R.string.dialog_un_subscribe_desc_3));
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        this.dialog.show();
        cancelButton.setOnClickListener(UnsubscribeDialogCancelClick.create(this));
        unsubscribeButton.setOnClickListener(UnsubscribeDialogConfirmClick.create(this));
        this.dialog.setOnKeyListener(UnsubscribeDialogKeyForwarder.create(this));
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                // Maps Dialog cancels, such as a touch outside, to onDismiss, the same callback
                // cancel() uses.
                UnsubscribeDialog.this.listener.onDismiss();
            }
        });
    }

    final void onCancelClick(View view) {
        cancel();
    }

    final void onConfirmClick(View view) {
        this.listener.onConfirm();
        // dismiss does not run the OnCancelListener, so a confirm is not followed by onDismiss.
        this.dialog.dismiss();
    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Back is consumed here, so the Dialog does not cancel itself and call onDismiss a second
        // time.
        cancel();
        return true;
    }

    /**
     * Requires show() first, since dialog is only created there.
     */
    public void cancel() {
        this.listener.onDismiss();
        this.dialog.dismiss();
    }
}
