/*
 * Click listener bound to the charges dialog's Cancel text; each click goes to
 * CafeBazaarChargesDialog.onCancelClick, which reports a cancel to the dialog's listener and
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class ChargesDialogCancelClick implements View.OnClickListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesDialogCancelClick(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static View.OnClickListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesDialogCancelClick(cafeBazaarChargesDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
