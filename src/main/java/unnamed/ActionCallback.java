/*
 * Adapts a dialog button press into a call on CacheHolder.ActionPrompt.onActionClick, passing
 * along the Action captured when the callback was built through of.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ActionCallback implements MaterialDialog.SingleButtonCallback {

    private final Action action;

    private ActionCallback(final Action action) {
        this.action = action;
    }

    /**
     * Each call builds a new callback bound to the given action.
     */
    public static MaterialDialog.SingleButtonCallback of(Action action) {
        return new ActionCallback(action);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CacheHolder.ActionPrompt.onActionClick(action, materialDialog, dialogAction);
    }
}
