/*
 * Forwards check changes of the first radio button (index 0, id r1) to
 * ChargesDialog.onOptionOneChecked, which acts only when the button becomes checked; instances are
 * built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOptionOneListener implements CompoundButton.OnCheckedChangeListener {
    private final ChargesDialog dialog;

    private ChargesOptionOneListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChargesDialog chargesDialog) {
        return new ChargesOptionOneListener(chargesDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onOptionOneChecked(compoundButton, z);
    }
}
