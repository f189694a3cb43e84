/*
 * Forwards each key event the dialog receives to GatewayDialog.onBackKey and returns its result,
 * where true consumes the event and false lets the dialog's default key handling run.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class GatewayBackKeyListener implements DialogInterface.OnKeyListener {
    private final GatewayDialog dialog;

    private GatewayBackKeyListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static DialogInterface.OnKeyListener create(GatewayDialog alertDialog) {
        return new GatewayBackKeyListener(alertDialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
