/*
 * Collects an SMS verification code in a dialog and reports it, a resend request or a cancel to a
 * Listener. show() builds the Dialog, which a touch outside cannot cancel, and attaches forwarding
 * listeners that call onCancelClick, onSendClick and handleKey here, plus an inline listener for
 * resend. A code shorter than three characters is ignored with no message, and the dialog stays
 * open.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovik.naqare.R;

public class VerifySmsDialog {
    private Context context;
    private Dialog dialog;
    public Listener listener;
    private View contentView;
    private boolean canceledOnTouchOutside = true;

    public interface Listener {
        void onDialogCancelListener();

        void onDialogClickListener(String code);

        void onDialogResendListener();
    }

    public VerifySmsDialog(Context context, Listener listener) {
        // Inflated once here and reused by show().
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_verify_sms, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(this.contentView);
        TextView confirmButton = (TextView) this.dialog.findViewById(R.id.txtIncreaseBalance);
        TextView cancelButton = (TextView) this.dialog.findViewById(R.id.txtCancel);
        EditText editText = (EditText) this.dialog.findViewById(R.id.edtVerifySms);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        cancelButton.setOnClickListener(VerifySmsCancelClick.create(this));
        // Resend leaves the dialog open, and it is the only listener call in this class guarded
        // against a null listener.
        this.dialog.findViewById(R.id.txtResendCode).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (VerifySmsDialog.this.listener != null) {
                    VerifySmsDialog.this.listener.onDialogResendListener();
                }
            }
        });
        confirmButton.setOnClickListener(VerifySmsSendClick.create(this, editText));
        this.dialog.setOnKeyListener(VerifySmsKeyForwarder.create(this));
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                VerifySmsDialog.this.listener.onDialogCancelListener();
            }
        });
    }

    final void onCancelClick(View view) {
        cancel();
    }

    final void onSendClick(EditText editText, View view) {
        // E.g. "12" is dropped with no message, while "123" is sent as typed and the dialog
        // dismissed without a cancel report.
        if (editText.getText() == null || editText.getText().toString().length() < 3) {
            return;
        }
        this.listener.onDialogClickListener(editText.getText().toString());
        this.dialog.dismiss();
    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Back is consumed, so the Dialog does not cancel itself too and the listener hears one
        // cancel.
        cancel();
        return true;
    }

    /**
     * Called by Cancel and back; requires show() to have run, since dialog is only created there.
     */
    public void cancel() {
        this.listener.onDialogCancelListener();
        this.dialog.dismiss();
    }
}
