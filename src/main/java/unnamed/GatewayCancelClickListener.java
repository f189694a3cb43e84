/*
 * Routes clicks on the cancel view to GatewayDialog.onCancelClick, which reports a cancel to the
 * callback and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class GatewayCancelClickListener implements View.OnClickListener {
    private final GatewayDialog dialog;

    private GatewayCancelClickListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static View.OnClickListener create(GatewayDialog alertDialog) {
        return new GatewayCancelClickListener(alertDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCancelClick(view);
    }
}
