package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes every key event to GatewayDialog.onBackKey; only the back key is consumed, and other keys
 * keep normal handling.
 */
final class GatewayBackKeyListener implements DialogInterface.OnKeyListener {
    private final GatewayDialog dialog;

    private GatewayBackKeyListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static DialogInterface.OnKeyListener create(GatewayDialog alertDialog) {
        return new GatewayBackKeyListener(alertDialog);
    }

    @LambdaForm$Hidden
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
