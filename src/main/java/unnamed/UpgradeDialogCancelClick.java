/*
 * Click listener for the Cancel text of SuggestSubscriptionDialog; each click calls its
 * onCancelClick, which reports onDialogCancelListener to the dialog's listener and then dismisses
 * the Dialog.
 */
package unnamed;

import android.view.View;

final class UpgradeDialogCancelClick implements View.OnClickListener {
    private final SuggestSubscriptionDialog dialog;

    private UpgradeDialogCancelClick(SuggestSubscriptionDialog suggestSubscriptionDialog) {
        this.dialog = suggestSubscriptionDialog;
    }

    public static View.OnClickListener create(SuggestSubscriptionDialog suggestSubscriptionDialog) {
        return new UpgradeDialogCancelClick(suggestSubscriptionDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
