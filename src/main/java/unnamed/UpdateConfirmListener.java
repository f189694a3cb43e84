package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

/**
 * Binds the controller and update model so the dialog callback can pass both, plus dialog and
 * pressed button, to UpdateController.onUpdateClick.
 */
final class UpdateConfirmListener implements MaterialDialog.j {
    private final UpdateController controller;
    private final UpdateModel model;

    private UpdateConfirmListener(UpdateController controller, UpdateModel model) {
        this.controller = controller;
        this.model = model;
    }

    public static MaterialDialog.j create(UpdateController controller, UpdateModel updateModel) {
        return new UpdateConfirmListener(controller, updateModel);
    }

    @Override
    public void a(MaterialDialog dialog, DialogButton action) {
        UpdateController.onUpdateClick(controller, model, dialog, action);
    }
}
