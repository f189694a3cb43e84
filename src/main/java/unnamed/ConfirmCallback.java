/*
 * A single shared button callback that forwards every press to CacheHolder.ActionPrompt.onClick.
 * It keeps no state, so one eagerly created instance serves every dialog.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ConfirmCallback implements MaterialDialog.SingleButtonCallback {

    private final static ConfirmCallback instance = new ConfirmCallback();

    private ConfirmCallback() {}

    public static MaterialDialog.SingleButtonCallback get() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CacheHolder.ActionPrompt.onClick(materialDialog, dialogAction);
    }
}
