/*
 * Click listener for the verify-SMS dialog's Cancel text; each click calls
 * VerifySmsDialog.onCancelClick, which reports a cancel to the listener and dismisses.
 */
package unnamed;

import android.view.View;

final class VerifySmsCancelClick implements View.OnClickListener {
    private final VerifySmsDialog dialog;

    private VerifySmsCancelClick(VerifySmsDialog verifySmsDialog) {
        this.dialog = verifySmsDialog;
    }

    public static View.OnClickListener create(VerifySmsDialog verifySmsDialog) {
        return new VerifySmsCancelClick(verifySmsDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
