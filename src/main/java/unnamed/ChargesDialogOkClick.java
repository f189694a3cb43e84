/*
 * Click listener for the charges dialog's OK text; each click calls
 * CafeBazaarChargesDialog.onOkClick, which reports the selected option index to the dialog's
 * listener and then cancels.
 */
package unnamed;

import android.view.View;

final class ChargesDialogOkClick implements View.OnClickListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesDialogOkClick(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static View.OnClickListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesDialogOkClick(cafeBazaarChargesDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onOkClick(view);
    }
}
