/*
 * Key listener on the phone-number Dialog that hands every key event to
 * GetPhoneNumberDialog.handleKey and returns its result, so back is consumed and reported as a
 * cancel while other keys keep the Dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class PhoneDialogKeyForwarder implements DialogInterface.OnKeyListener {
    private final GetPhoneNumberDialog dialog;

    private PhoneDialogKeyForwarder(GetPhoneNumberDialog getPhoneNumberDialog) {
        this.dialog = getPhoneNumberDialog;
    }

    public static DialogInterface.OnKeyListener create(GetPhoneNumberDialog getPhoneNumberDialog) {
        return new PhoneDialogKeyForwarder(getPhoneNumberDialog);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return this.dialog.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
