/*
 * Forwards each key event the dialog receives to ChargesDialog.onBackKey and returns its result,
 * where true consumes the event and false lets the dialog's default key handling run.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ChargesBackKeyListener implements DialogInterface.OnKeyListener {
    private final ChargesDialog dialog;

    private ChargesBackKeyListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static DialogInterface.OnKeyListener create(ChargesDialog chargesDialog) {
        return new ChargesBackKeyListener(chargesDialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
