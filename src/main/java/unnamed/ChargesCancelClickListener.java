/*
 * Routes clicks on the cancel view to ChargesDialog.onCancelClick, which reports a cancel to the
 * callback and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class ChargesCancelClickListener implements View.OnClickListener {
    private final ChargesDialog dialog;

    private ChargesCancelClickListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static View.OnClickListener create(ChargesDialog chargesDialog) {
        return new ChargesCancelClickListener(chargesDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
