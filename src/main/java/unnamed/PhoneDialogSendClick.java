/*
 * Click listener for the send text, holding the number field it was created with; each click
 * passes that field to GetPhoneNumberDialog.onSendClick, which sends a valid number or marks the
 * field with an error.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

final class PhoneDialogSendClick implements View.OnClickListener {
    private final GetPhoneNumberDialog dialog;
    private final EditText editText;

    private PhoneDialogSendClick(GetPhoneNumberDialog getPhoneNumberDialog, EditText editText) {
        this.dialog = getPhoneNumberDialog;
        this.editText = editText;
    }

    public static View.OnClickListener create(GetPhoneNumberDialog getPhoneNumberDialog, EditText editText) {
        return new PhoneDialogSendClick(getPhoneNumberDialog, editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onSendClick(this.editText, view);
    }
}
