/*
 * Forwards each key event the dialog receives to InvoiceDialog.onBackKey and returns its result,
 * where true consumes the event and false lets the dialog's default key handling run.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class InvoiceBackKeyListener implements DialogInterface.OnKeyListener {
    private final InvoiceDialog dialog;

    private InvoiceBackKeyListener(InvoiceDialog invoiceDialog) {
        this.dialog = invoiceDialog;
    }

    public static DialogInterface.OnKeyListener create(InvoiceDialog invoiceDialog) {
        return new InvoiceBackKeyListener(invoiceDialog);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return this.dialog.onBackKey(dialogInterface, i, keyEvent);
    }
}
