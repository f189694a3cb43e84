/*
 * Checked-change listener for the third radio button of the charges dialog; it passes every change
 * to CafeBazaarChargesDialog.onOption3Checked, which sets the selected index to 2 and unchecks the
 * other buttons only when the change is a check.
 */
package unnamed;

import android.widget.CompoundButton;

final class ChargesOption3Listener implements CompoundButton.OnCheckedChangeListener {
    private final CafeBazaarChargesDialog dialog;

    private ChargesOption3Listener(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        this.dialog = cafeBazaarChargesDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(CafeBazaarChargesDialog cafeBazaarChargesDialog) {
        return new ChargesOption3Listener(cafeBazaarChargesDialog);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dialog.onOption3Checked(compoundButton, isChecked);
    }
}
