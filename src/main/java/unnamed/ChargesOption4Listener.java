/*
 * Checked-change listener for the fourth radio button of the charges dialog; it passes every
 * change to CafeBazaarChargesDialog.onOption4Checked, which sets the selected index to 3 and
 * unchecks the other buttons only when the change is a check.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOption4Listener implements CompoundButton.OnCheckedChangeListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesOption4Listener(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesOption4Listener(cafeBazaarChargesDialog);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dialog.onOption4Checked(compoundButton, isChecked);
    }
}
