/*
 * Forwards each key event the dialog receives to LowBalanceDialog.onBackKey and returns its
 * result, where true consumes the event and false lets the dialog's default key handling run.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LowBalanceBackKeyListener implements DialogInterface.OnKeyListener {
    private final LowBalanceDialog dialog;

    private LowBalanceBackKeyListener(LowBalanceDialog lowBalanceDialog) {
        this.dialog = lowBalanceDialog;
    }

    public static DialogInterface.OnKeyListener create(LowBalanceDialog lowBalanceDialog) {
        return new LowBalanceBackKeyListener(lowBalanceDialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
