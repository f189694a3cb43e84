/*
 * Checked-change listener for the second radio button of the charges dialog; it passes every
 * change to CafeBazaarChargesDialog.onOption2Checked, which sets the selected index to 1 and
 * unchecks the other buttons only when the change is a check.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOption2Listener implements CompoundButton.OnCheckedChangeListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesOption2Listener(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesOption2Listener(cafeBazaarChargesDialog);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dialog.onOption2Checked(compoundButton, isChecked);
    }
}
