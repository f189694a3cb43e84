/*
 * Key listener on the verify-SMS Dialog that returns VerifySmsDialog.handleKey's answer for each
 * key event, so back is consumed and reported as a cancel while other keys keep default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class VerifySmsKeyForwarder implements DialogInterface.OnKeyListener {
    private final VerifySmsDialog dialog;

    private VerifySmsKeyForwarder(VerifySmsDialog verifySmsDialog) {
        this.dialog = verifySmsDialog;
    }

    public static DialogInterface.OnKeyListener create(VerifySmsDialog verifySmsDialog) {
        return new VerifySmsKeyForwarder(verifySmsDialog);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return this.dialog.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
