package unnamed;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards taps on the cancel text to GatewayDialog.onCancelClick, which reports a cancel and
 * closes.
 */
final class GatewayCancelClickListener implements View.OnClickListener {
    private final GatewayDialog dialog;

    private GatewayCancelClickListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static View.OnClickListener create(GatewayDialog alertDialog) {
        return new GatewayCancelClickListener(alertDialog);
    }

    @LambdaForm$Hidden
    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
