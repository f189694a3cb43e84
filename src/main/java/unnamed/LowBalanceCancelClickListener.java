/*
 * Routes clicks on the cancel view to LowBalanceDialog.onCancelClick, which reports a cancel to
 * the LowBalanceDialogCallback and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class LowBalanceCancelClickListener implements View.OnClickListener {
    private final LowBalanceDialog dialog;

    private LowBalanceCancelClickListener(LowBalanceDialog lowBalanceDialog) {
        this.dialog = lowBalanceDialog;
    }

    public static View.OnClickListener create(LowBalanceDialog lowBalanceDialog) {
        return new LowBalanceCancelClickListener(lowBalanceDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
