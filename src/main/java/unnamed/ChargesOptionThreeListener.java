/*
 * Forwards check changes of the third radio button (index 2, id r3) to
 * ChargesDialog.onOptionThreeChecked, which acts only when the button becomes checked; instances
 * are built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOptionThreeListener implements CompoundButton.OnCheckedChangeListener {
    private final ChargesDialog dialog;

    private ChargesOptionThreeListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChargesDialog chargesDialog) {
        return new ChargesOptionThreeListener(chargesDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onOptionThreeChecked(compoundButton, z);
    }
}
