/*
 * Forwards check changes of the second radio button (index 1, id r2) to
 * GatewayDialog.onSecondOptionChecked, which acts only when the button becomes checked; instances
 * are built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class GatewaySecondOptionListener implements CompoundButton.OnCheckedChangeListener {
    private final GatewayDialog dialog;

    private GatewaySecondOptionListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(GatewayDialog alertDialog) {
        return new GatewaySecondOptionListener(alertDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onSecondOptionChecked(compoundButton, z);
    }
}
