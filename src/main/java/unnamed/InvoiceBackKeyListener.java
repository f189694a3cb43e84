package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes every key event to InvoiceDialog.onBackKey; only the back key is consumed, and other keys
 * keep normal handling.
 */
final class InvoiceBackKeyListener implements DialogInterface.OnKeyListener {
    private final InvoiceDialog dialog;

    private InvoiceBackKeyListener(InvoiceDialog invoiceDialog) {
        this.dialog = invoiceDialog;
    }

    public static DialogInterface.OnKeyListener create(InvoiceDialog invoiceDialog) {
        return new InvoiceBackKeyListener(invoiceDialog);
    }

    @LambdaForm$Hidden
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
