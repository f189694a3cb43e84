/*
 * Key listener set on the Dialog of SuggestSubscriptionDialog; it forwards every key event to
 * handleKey and returns its result, so the back key is consumed and reported as a cancel, and
 * other keys get the Dialog's default handling.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class UpgradeDialogKeyForwarder implements DialogInterface.OnKeyListener {
    private final SuggestSubscriptionDialog dialog;

    private UpgradeDialogKeyForwarder(SuggestSubscriptionDialog suggestSubscriptionDialog) {
        this.dialog = suggestSubscriptionDialog;
    }

    public static DialogInterface.OnKeyListener create(SuggestSubscriptionDialog suggestSubscriptionDialog) {
        return new UpgradeDialogKeyForwarder(suggestSubscriptionDialog);
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return this.dialog.handleKey(dialogInterface, keyCode, keyEvent);
    }
}
