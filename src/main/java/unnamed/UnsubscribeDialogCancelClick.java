/*
 * Click listener for the unsubscribe dialog's Cancel text; each click calls
 * UnsubscribeDialog.onCancelClick, which reports onDismiss to the dialog's listener and then
 * dismisses the Dialog.
 */
package unnamed;

import android.view.View;

final class UnsubscribeDialogCancelClick implements View.OnClickListener {
    private final UnsubscribeDialog dialog;

    private UnsubscribeDialogCancelClick(UnsubscribeDialog unsubscribeDialog) {
        this.dialog = unsubscribeDialog;
    }

    public static View.OnClickListener create(UnsubscribeDialog unsubscribeDialog) {
        return new UnsubscribeDialogCancelClick(unsubscribeDialog);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
