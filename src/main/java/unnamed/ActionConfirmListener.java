package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Binds the controller and target so the dialog callback forwards them to
 * UpdateController.onIgnoreClick.
 */
final class ActionConfirmListener implements MaterialDialog.j {
    private final UpdateController controller;
    private final UpdateTarget target;

    private ActionConfirmListener(UpdateController controller, UpdateTarget target) {
        this.controller = controller;
        this.target = target;
    }

    public static MaterialDialog.j create(UpdateController controller, UpdateTarget target) {
        return new ActionConfirmListener(controller, target);
    }

    @Override
    public void a(MaterialDialog dialog, DialogButton action) {
        UpdateController.onIgnoreClick(controller, target, dialog, action);
    }
}
