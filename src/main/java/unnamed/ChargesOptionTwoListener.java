/*
 * Forwards check changes of the second radio button (index 1, id r2) to
 * ChargesDialog.onOptionTwoChecked, which acts only when the button becomes checked; instances are
 * built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOptionTwoListener implements CompoundButton.OnCheckedChangeListener {
    private final ChargesDialog dialog;

    private ChargesOptionTwoListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChargesDialog chargesDialog) {
        return new ChargesOptionTwoListener(chargesDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onOptionTwoChecked(compoundButton, z);
    }
}
