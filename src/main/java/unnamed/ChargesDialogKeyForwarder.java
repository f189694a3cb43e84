/*
 * Key listener set on the charges Dialog that passes every key event to
 * CafeBazaarChargesDialog.handleKey and returns its answer, so the back key cancels the dialog
 * through the listener while other keys keep their default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ChargesDialogKeyForwarder implements DialogInterface.OnKeyListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesDialogKeyForwarder(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static DialogInterface.OnKeyListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesDialogKeyForwarder(cafeBazaarChargesDialog);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return this.dialog.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
