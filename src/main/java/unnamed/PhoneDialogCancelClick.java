/*
 * Click listener for the phone-number dialog's Cancel text; each click calls
 * GetPhoneNumberDialog.onCancelClick, which reports onDialogCancelListener and dismisses the
 * Dialog.
 */
package unnamed;

import android.view.View;

final class PhoneDialogCancelClick implements View.OnClickListener {
    private final GetPhoneNumberDialog dialog;

    private PhoneDialogCancelClick(GetPhoneNumberDialog getPhoneNumberDialog) {
        this.dialog = getPhoneNumberDialog;
    }

    public static View.OnClickListener create(GetPhoneNumberDialog getPhoneNumberDialog) {
        return new PhoneDialogCancelClick(getPhoneNumberDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
