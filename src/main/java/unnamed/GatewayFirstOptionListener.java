package unnamed;

import android.widget.CompoundButton;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards check changes of the first radio button; the dialog acts only when isChecked is true,
 * selecting index 0.
 */
final class GatewayFirstOptionListener implements CompoundButton.OnCheckedChangeListener {
    private final GatewayDialog dialog;

    private GatewayFirstOptionListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static CompoundButton.OnCheckedChangeListener create(GatewayDialog alertDialog) {
        return new GatewayFirstOptionListener(alertDialog);
    }

    @LambdaForm$Hidden
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onFirstOptionChecked(compoundButton, z);
    }
}
