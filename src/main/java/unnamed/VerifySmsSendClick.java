/*
 * Click listener for the verify-SMS confirm text, holding the code field given at creation; each
 * click passes that field to VerifySmsDialog.onSendClick, which sends codes of three or more
 * characters and ignores shorter ones.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

final class VerifySmsSendClick implements View.OnClickListener {
    private final VerifySmsDialog dialog;
    private final EditText editText;

    private VerifySmsSendClick(VerifySmsDialog verifySmsDialog, EditText editText) {
        this.dialog = verifySmsDialog;
        this.editText = editText;
    }

    public static View.OnClickListener create(VerifySmsDialog verifySmsDialog, EditText editText) {
        return new VerifySmsSendClick(verifySmsDialog, editText);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onSendClick(this.editText, view);
    }
}
