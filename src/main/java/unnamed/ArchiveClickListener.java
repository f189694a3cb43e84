/*
 * Forwards a click on the after-payment dialog's archive button to onArchiveClicked on the
 * AfterPaymentDialog captured through of.
 */
package unnamed;

import android.view.View;

final class ArchiveClickListener implements View.OnClickListener {

    private final AfterPaymentDialog dialog;

    private ArchiveClickListener(final AfterPaymentDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener of(AfterPaymentDialog dialog) {
        return new ArchiveClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        dialog.onArchiveClicked(view);
    }
}
