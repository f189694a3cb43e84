/*
 * Shows a blocking update prompt through a lazily created singleton. Store builds (PLAY_STORE or
 * BAZAAR) open the app store. Other builds try UpdateManager.installUpdate, and on failure this
 * dialog is dismissed and the model is handed to UpdateDialogManager. The exit button clears all
 * notifications and finishes the app. The Activity is a static field that getInstance overwrites
 * on every call, so show() always builds on the most recently passed Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

public class UpdateDialog {

    private static UpdateDialog instance;
    private static Activity activity;
    private MaterialDialog dialog;

    private UpdateDialog(Activity activity) {
        // The assignment goes through this, but it writes the static field shared with
        // getInstance.
        this.activity = activity;
    }

    /**
     * Only the first call creates the instance. Every call makes the Activity it passes the one
     * the dialog uses.
     */
    public static UpdateDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateDialog(activity);
        }
        UpdateDialog.activity = activity;
        return instance;
    }

    public void show(UpdateModel model) {
        dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.IRANSANS))
                .content(SpanUtils.createStyledText(activity, "نسخه جدید از نقاره آماده بروزرسانی می باشد آیا مایل به بروزرسانی می باشید؟", FontType.IRANSANS))
                .typeface(FontManager.getInstance(activity).getIranSans(), FontManager.getInstance(activity).getIranSans())
                .positiveText(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.OPENSANS))
                .negativeText(SpanUtils.createStyledText(activity, "خروج", FontType.OPENSANS))
                .cancelable(false)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The version type is read up to twice, and either store type takes the
                        // store path.
                        if (AppUtils.getVersionType(activity).equals(StoreType.PLAY_STORE) || AppUtils.getVersionType(activity).equals(StoreType.BAZAAR)) {
                            AppUtils.openAppStore(activity);
                        } else {
                            boolean success = UpdateManager.getInstance(activity).installUpdate(model);
                            // Only a failed install closes this dialog, and the fallback dialog
                            // from UpdateDialogManager takes its place.
                            if (!success) {
                                UpdateDialog.this.dialog.dismiss();
                                UpdateDialogManager.getInstance(activity).show(model);
                            }
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // Every notification this app posted is cleared before the app exits.
                        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        AppUtils2.finishAndExit(activity);
                    }
                })
                .show();
    }
}
