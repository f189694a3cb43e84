/*
 * Routes clicks on the increase view to LowBalanceDialog.onIncreaseClick, which reports the
 * increase request and then a cancel before dismissing the dialog.
 */
package unnamed;

import android.view.View;

final class LowBalanceIncreaseClickListener implements View.OnClickListener {
    private final LowBalanceDialog dialog;

    private LowBalanceIncreaseClickListener(LowBalanceDialog lowBalanceDialog) {
        this.dialog = lowBalanceDialog;
    }

    public static View.OnClickListener create(LowBalanceDialog lowBalanceDialog) {
        return new LowBalanceIncreaseClickListener(lowBalanceDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onIncreaseClick(view);
    }
}
