/*
 * Key listener on the unsubscribe Dialog that hands every key event to UnsubscribeDialog.handleKey
 * and returns its result, so back is consumed and reported as onDismiss while other keys fall
 * through to default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UnsubscribeDialogKeyForwarder implements DialogInterface.OnKeyListener {
    private final UnsubscribeDialog dialog;

    private UnsubscribeDialogKeyForwarder(UnsubscribeDialog unsubscribeDialog) {
        this.dialog = unsubscribeDialog;
    }

    public static DialogInterface.OnKeyListener create(UnsubscribeDialog unsubscribeDialog) {
        return new UnsubscribeDialogKeyForwarder(unsubscribeDialog);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return this.dialog.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
