/*
 * Forwards check changes of the first radio button (index 0, id r1) to
 * GatewayDialog.onFirstOptionChecked, which acts only when the button becomes checked; instances
 * are built through create.
 */
package unnamed;

import android.widget.CompoundButton;

final class GatewayFirstOptionListener implements CompoundButton.OnCheckedChangeListener {
    private final GatewayDialog dialog;

    private GatewayFirstOptionListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(GatewayDialog alertDialog) {
        return new GatewayFirstOptionListener(alertDialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onFirstOptionChecked(compoundButton, z);
    }
}
