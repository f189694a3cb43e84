/*
 * Routes clicks on the confirm view to ChargesDialog.onOkClick through the static performOkClick,
 * because onOkClick is private and this class cannot call it directly.
 */
package unnamed;

import android.view.View;

final class ChargesOkClickListener implements View.OnClickListener {
    private final ChargesDialog dialog;

    private ChargesOkClickListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static View.OnClickListener create(ChargesDialog chargesDialog) {
        return new ChargesOkClickListener(chargesDialog);
    }

    @Override
    public void onClick(View view) {
        ChargesDialog.performOkClick(this.dialog, view);
    }
}
