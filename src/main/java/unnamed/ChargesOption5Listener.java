/*
 * Checked-change listener for the fifth radio button of the charges dialog; it passes every change
 * to CafeBazaarChargesDialog.onOption5Checked, which sets the selected index to 4 and unchecks the
 * other buttons only when the change is a check.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOption5Listener implements CompoundButton.OnCheckedChangeListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesOption5Listener(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesOption5Listener(cafeBazaarChargesDialog);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dialog.onOption5Checked(compoundButton, isChecked);
    }
}
