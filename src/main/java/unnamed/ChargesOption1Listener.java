/*
 * Checked-change listener for the first radio button of the charges dialog; it passes every change
 * to CafeBazaarChargesDialog.onOption1Checked, which sets the selected index to 0 and unchecks the
 * other buttons only when the change is a check.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOption1Listener implements CompoundButton.OnCheckedChangeListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesOption1Listener(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesOption1Listener(cafeBazaarChargesDialog);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dialog.onOption1Checked(compoundButton, isChecked);
    }
}
