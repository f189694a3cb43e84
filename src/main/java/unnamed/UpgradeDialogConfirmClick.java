/*
 * Click listener for the increase-balance text of SuggestSubscriptionDialog; each click calls its
 * onConfirmClick, which reports onDialogClickListener to the dialog's listener and dismisses the
 * Dialog without a cancel report.
 */
package unnamed;

import android.view.View;

final class UpgradeDialogConfirmClick implements View.OnClickListener {
    private final SuggestSubscriptionDialog dialog;

    private UpgradeDialogConfirmClick(SuggestSubscriptionDialog suggestSubscriptionDialog) {
        this.dialog = suggestSubscriptionDialog;
    }

    public static View.OnClickListener create(SuggestSubscriptionDialog suggestSubscriptionDialog) {
        return new UpgradeDialogConfirmClick(suggestSubscriptionDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onConfirmClick(view);
    }
}
