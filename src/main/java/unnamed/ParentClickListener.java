/*
 * Routes a view click to VerifyNumberDialog.onOkClick, keeping the dialog reference in a final
 * field.
 */
package unnamed;

import android.view.View;

final class ParentClickListener implements View.OnClickListener {

    private final VerifyNumberDialog dialog;

    private ParentClickListener(VerifyNumberDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(VerifyNumberDialog dialog) {
        return new ParentClickListener(dialog);
    }

    @Override public void onClick(View view) {
        dialog.onOkClick(view);
    }

}
