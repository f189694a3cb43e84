/*
 * Shows the same update prompt as UpdateDialog, but its second button ignores the update instead
 * of exiting. It is a lazily created singleton whose static Activity is replaced on every
 * getInstance call. The update button opens the app store on PLAY_STORE or BAZAAR builds, and
 * otherwise installs, falling back to UpdateDialogManager if the install fails. The ignore button
 * dismisses the dialog and then calls the listener. Both handlers catch and print any exception,
 * so a failure leaves the app running and may leave the dialog open.
 */
package unnamed;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

public class UpdateDialogWithIgnore {

    private static UpdateDialogWithIgnore instance;
    private static Activity activity;
    private MaterialDialog dialog;

    private UpdateDialogWithIgnore(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call creates the instance. Every call makes the Activity it passes the one
     * the dialog uses.
     */
    public static UpdateDialogWithIgnore getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateDialogWithIgnore(activity);
        }
        UpdateDialogWithIgnore.activity = activity;
        return instance;
    }

    public void show(UpdateModel model, UpdateIgnoreListener listener) {
        // With cancelable(false) and autoDismiss(false), only the two handlers close the dialog,
        // and only where they call dismiss().
        dialog = new MaterialDialog.Builder(activity).theme(Theme.LIGHT).typeface(FontManager.getInstance(activity).getIranSans(), FontManager.getInstance(activity).getIranSans()).title(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.IRANSANS)).content(SpanUtils.createStyledText(activity, "نسخه جدید از نقاره آماده بروزرسانی می باشد آیا مایل به بروزرسانی می باشید؟", FontType.IRANSANS)).positiveText(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.OPENSANS)).negativeText(SpanUtils.createStyledText(activity, "بیخیال", FontType.OPENSANS)).cancelable(false).autoDismiss(false).onPositive((materialDialog, action) -> {
            onUpdateClick(model, materialDialog, action);
        }).onNegative((materialDialog, action) -> {
            onIgnoreClick(listener, materialDialog, action);
        }).show();
    }

    private void onUpdateClick(UpdateModel model, MaterialDialog dialog, DialogAction action) {
        try {
            if (AppUtils.getVersionType(activity).equals(StoreType.PLAY_STORE) || AppUtils.getVersionType(activity).equals(StoreType.BAZAAR)) {
                AppUtils.openAppStore(activity);
            } else {
                boolean success = UpdateManager.getInstance(activity).installUpdate(model);
                if (!success) {
                    // this.dialog is the field built in show(). It is the same dialog the callback
                    // passes in as its parameter.
                    this.dialog.dismiss();
                    UpdateDialogManager.getInstance(activity).show(model);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onIgnoreClick(UpdateIgnoreListener listener, MaterialDialog dialog, DialogAction action) {
        try {
            // The dialog is dismissed before the listener runs. An exception from a null or
            // failing listener is caught after the dialog is already gone.
            this.dialog.dismiss();
            listener.onIgnore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry points for the button callbacks UpdateConfirmListener and ActionConfirmListener.
     */
    static void onUpdateClick(UpdateDialogWithIgnore controller, UpdateModel model, MaterialDialog dialog, DialogAction action) {
        controller.onUpdateClick(model, dialog, action);
    }

    static void onIgnoreClick(UpdateDialogWithIgnore controller, UpdateIgnoreListener listener, MaterialDialog dialog, DialogAction action) {
        controller.onIgnoreClick(listener, dialog, action);
    }
}
