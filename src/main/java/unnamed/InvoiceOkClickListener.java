/*
 * Routes clicks on the confirm view to InvoiceDialog.onOkClick, which reports the choice and then
 * a cancel before dismissing.
 */
package unnamed;

import android.view.View;

final class InvoiceOkClickListener implements View.OnClickListener {
    private final InvoiceDialog dialog;

    private InvoiceOkClickListener(InvoiceDialog invoiceDialog) {
        this.dialog = invoiceDialog;
    }

    public static View.OnClickListener create(InvoiceDialog invoiceDialog) {
        return new InvoiceOkClickListener(invoiceDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onOkClick(view);
    }
}
