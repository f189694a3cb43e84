/*
 * A single shared button callback that forwards every press to CacheHolder.ContextPrompt.onClick.
 * It keeps no state, so one eagerly created instance serves every dialog.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class CancelCallback implements MaterialDialog.SingleButtonCallback {

    private final static CancelCallback instance = new CancelCallback();

    private CancelCallback() {}

    public static MaterialDialog.SingleButtonCallback get() {
        return instance;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CacheHolder.ContextPrompt.onClick(materialDialog, dialogAction);
    }
}
