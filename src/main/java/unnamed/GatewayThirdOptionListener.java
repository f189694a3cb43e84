/*
 * Forwards check changes of the third radio button (index 2, id r3) to
 * GatewayDialog.onThirdOptionChecked, which acts only when the button becomes checked; instances
 * are built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class GatewayThirdOptionListener implements CompoundButton.OnCheckedChangeListener {
    private final GatewayDialog dialog;

    private GatewayThirdOptionListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(GatewayDialog alertDialog) {
        return new GatewayThirdOptionListener(alertDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onThirdOptionChecked(compoundButton, z);
    }
}
