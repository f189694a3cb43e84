package unnamed;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

public class UpdateDialogWithIgnore {

    private static UpdateDialogWithIgnore instance;
    private static Activity activity;
    private MaterialDialog dialog;

    private UpdateDialogWithIgnore(Activity activity) {
        this.activity = activity;
    }

    /**
     * The Activity argument matters only on the first call. Later calls reuse the first instance
     * and its Activity.
     */
    public static UpdateDialogWithIgnore getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateDialogWithIgnore(activity);
        }
        return instance;
    }

    public void show(UpdateModel model, UpdateIgnoreListener listener) {
        dialog = new MaterialDialog.a(activity).a(DialogTheme.LIGHT).a(FontManager.getInstance(activity).getIranSans(), FontManager.getInstance(activity).getIranSans()).a(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.IRANSANS)).b(SpanUtils.createStyledText(activity, "نسخه جدید از نقاره آماده بروزرسانی می باشد آیا مایل به بروزرسانی می باشید؟", FontType.IRANSANS)).c(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.OPENSANS)).e(SpanUtils.createStyledText(activity, "بیخیال", FontType.OPENSANS)).a(false).b(false).a((materialDialog, action) -> {
            onUpdateClick(model, materialDialog, action);
        }).b((materialDialog, action) -> {
            onIgnoreClick(listener, materialDialog, action);
        }).c();
    }

    /**
     * Uses the same store and install branching as UpdateDialog. Any exception is printed and
     * swallowed, so it never reaches the caller.
     */
    private void onUpdateClick(UpdateModel model, MaterialDialog dialog, oy action) {
        try {
            if (AppUtils.getVersionType(activity).equals(StoreType.PLAY_STORE) || AppUtils.getVersionType(activity).equals(StoreType.BAZAAR)) {
                AppUtils.openAppStore(activity);
            } else {
                boolean success = UpdateManager.getInstance(activity).installUpdate(model);
                if (!success) {
                    // this.dialog is the one built by the latest show(). The dialog parameter is
                    // not used.
                    this.dialog.dismiss();
                    UpdateDialogManager.getInstance(activity).show(model);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onIgnoreClick(UpdateIgnoreListener listener, MaterialDialog dialog, oy action) {
        try {
            // The dialog is dismissed before the callback runs. A null listener or any other
            // exception is only printed.
            this.dialog.dismiss();
            listener.onIgnore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
