/*
 * Click listener for the unsubscribe dialog's unsubscribe text; each click calls
 * UnsubscribeDialog.onConfirmClick, which reports onConfirm and dismisses the Dialog without
 * reporting onDismiss.
 */
package unnamed;

import android.view.View;

final class UnsubscribeDialogConfirmClick implements View.OnClickListener {
    private final UnsubscribeDialog dialog;

    private UnsubscribeDialogConfirmClick(UnsubscribeDialog unsubscribeDialog) {
        this.dialog = unsubscribeDialog;
    }

    public static View.OnClickListener create(UnsubscribeDialog unsubscribeDialog) {
        return new UnsubscribeDialogConfirmClick(unsubscribeDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onConfirmClick(view);
    }
}
