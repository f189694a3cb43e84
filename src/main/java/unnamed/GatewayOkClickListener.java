/*
 * Routes clicks on the confirm view to the private GatewayDialog.onOkClick through the static
 * performOkClick bridge.
 */
package unnamed;

import android.view.View;

final class GatewayOkClickListener implements View.OnClickListener {
    private final GatewayDialog dialog;

    private GatewayOkClickListener(GatewayDialog gatewayDialog) {
        this.dialog = gatewayDialog;
    }

    public static View.OnClickListener create(GatewayDialog alertDialog) {
        return new GatewayOkClickListener(alertDialog);
    }

    @Override
    public void onClick(View view) {
        GatewayDialog.performOkClick(this.dialog, view);
    }
}
