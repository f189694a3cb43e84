package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

/**
 * Binds the controller and update model so the dialog callback can pass both, plus dialog and
 * pressed button, to UpdateDialogWithIgnore.onUpdateClick.
 */
final class UpdateConfirmListener implements MaterialDialog.SingleButtonCallback {
    private final UpdateDialogWithIgnore controller;
    private final UpdateModel model;

    private UpdateConfirmListener(UpdateDialogWithIgnore controller, UpdateModel model) {
        this.controller = controller;
        this.model = model;
    }

    public static MaterialDialog.SingleButtonCallback create(UpdateDialogWithIgnore controller, UpdateModel updateModel) {
        return new UpdateConfirmListener(controller, updateModel);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        UpdateDialogWithIgnore.onUpdateClick(controller, model, dialog, action);
    }
}
