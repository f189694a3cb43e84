/*
 * Forwards check changes of the fifth radio button (index 4, id r5) to
 * ChargesDialog.onOptionFiveChecked, which acts only when the button becomes checked; instances
 * are built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOptionFiveListener implements CompoundButton.OnCheckedChangeListener {
    private final ChargesDialog dialog;

    private ChargesOptionFiveListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChargesDialog chargesDialog) {
        return new ChargesOptionFiveListener(chargesDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onOptionFiveChecked(compoundButton, z);
    }
}
