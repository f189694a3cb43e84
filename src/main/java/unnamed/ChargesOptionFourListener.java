/*
 * Forwards check changes of the fourth radio button (index 3, id r4) to
 * ChargesDialog.onOptionFourChecked, which acts only when the button becomes checked; instances
 * are built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOptionFourListener implements CompoundButton.OnCheckedChangeListener {
    private final ChargesDialog dialog;

    private ChargesOptionFourListener(ChargesDialog chargesDialog) {
        this.dialog = chargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(ChargesDialog chargesDialog) {
        return new ChargesOptionFourListener(chargesDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onOptionFourChecked(compoundButton, z);
    }
}
