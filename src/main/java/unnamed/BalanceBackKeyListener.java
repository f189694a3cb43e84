/*
 * Forwards each key event the dialog receives to BalanceDialog.onBackKey and returns its result,
 * where true consumes the event and false lets the dialog's default key handling run.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BalanceBackKeyListener implements DialogInterface.OnKeyListener {
    private final BalanceDialog dialog;

    private BalanceBackKeyListener(BalanceDialog balanceDialog) {
        this.dialog = balanceDialog;
    }

    public static DialogInterface.OnKeyListener create(BalanceDialog balanceDialog) {
        return new BalanceBackKeyListener(balanceDialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
