/*
 * Asks the user for a mobile number in a dialog, prefilled from the stored profile, and hands a
 * valid number to a Listener. show() builds the Dialog and attaches forwarding listeners whose
 * clicks and keys land in onCancelClick, onSendClick and handleKey here. Send closes the dialog
 * only when the text passes AppUtils2.isValidMobile; otherwise it marks the field with an error
 * and stays open. Cancel and back report a cancel and dismiss.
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

public class GetPhoneNumberDialog {
    private Context context;
    private Dialog dialog;
    public Listener listener;
    private View contentView;
    private boolean canceledOnTouchOutside = true;

    public interface Listener {
        void onDialogCancelListener();

        void onDialogClickListener(String phoneNumber);
    }

    public GetPhoneNumberDialog(Context context, Listener listener) {
        this.contentView = LayoutInflater.from(context).inflate(R.layout.dlg_get_phone_number, null);
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        this.dialog = new Dialog(this.context);
        // Inflates a fresh content view on each show, replacing the one made in the constructor.
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.dlg_get_phone_number, null);
        this.dialog.requestWindowFeature(1);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(this.contentView);
        TextView cancelButton = (TextView) this.dialog.findViewById(R.id.txtCancel);
        TextView sendButton = (TextView) this.dialog.findViewById(R.id.txtSendPhoneNumber);
        EditText editText = (EditText) this.dialog.findViewById(R.id.edtPhoneNumber);
        // A touch outside does not cancel this dialog.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
        // Any exception while reading or reshaping the stored number is printed and leaves the
        // field as the layout has it; the buttons are still wired below.
        try {
            String phoneNumber = AppUtils.getProfile(this.context).getMobile();
            // Show a number stored with the "98" country code in its local "0" form
            if (phoneNumber.length() == 12 && phoneNumber.startsWith("98")) {
                // E.g. a stored 98 followed by ten digits becomes 0 followed by the same ten
                // digits; numbers of other lengths or prefixes are shown unchanged.
                phoneNumber = '0' + phoneNumber.substring(2);
            }
            editText.setText(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelButton.setOnClickListener(PhoneDialogCancelClick.create(this));
        sendButton.setOnClickListener(PhoneDialogSendClick.create(this, editText));
        this.dialog.setOnKeyListener(PhoneDialogKeyForwarder.create(this));
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                GetPhoneNumberDialog.this.listener.onDialogCancelListener();
            }
        });
    }

    final void onCancelClick(View view) {
        cancel();
    }

    final void onSendClick(EditText editText, View view) {
        // A null text, or one rejected by AppUtils2.isValidMobile, shows the error on the field
        // and keeps the dialog open; an accepted number is sent exactly as typed, not reshaped.
        if (editText.getText() == null || !AppUtils2.isValidMobile(editText.getText().toString())) {
            editText.setError(this.context.getString(R.string.error_phone_number));
            return;
        }
        this.listener.onDialogClickListener(editText.getText().toString());
        // Dismissed, not cancelled, so a successful send does not also report a cancel to the
        // listener.
        this.dialog.dismiss();
    }

    final boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 is the back key
        if (keyCode != 4) {
            return false;
        }
        // Back is consumed after this, so the Dialog does not cancel itself and the listener hears
        // one cancel.
        cancel();
        return true;
    }

    /**
     * Public so callers can close the dialog; it needs show() to have run, since dialog is only
     * created there.
     */
    public void cancel() {
        this.listener.onDialogCancelListener();
        this.dialog.dismiss();
    }
}
