/*
 * Adapts a MaterialDialog single-button callback to a static handler. The factory captures a
 * controller and a listener, and each click passes both, together with the dialog and the pressed
 * action, to UpdateDialogWithIgnore.onIgnoreClick.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Binds the controller and target so the dialog callback forwards them to
 * UpdateDialogWithIgnore.onIgnoreClick.
 */
final class ActionConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final UpdateDialogWithIgnore controller;
    private final UpdateIgnoreListener target;

    private ActionConfirmListener(UpdateDialogWithIgnore controller, UpdateIgnoreListener target) {
        this.controller = controller;
        this.target = target;
    }

    /**
     * Builds a new callback on every call, each holding its own pair, and returns it as the
     * library interface type.
     */
    public static MaterialDialog.SingleButtonCallback create(UpdateDialogWithIgnore controller, UpdateIgnoreListener target) {
        return new ActionConfirmListener(controller, target);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        UpdateDialogWithIgnore.onIgnoreClick(controller, target, dialog, action);
    }
}
