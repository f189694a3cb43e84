package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

/**
 * Shows the update progress dialog and starts the download. Only one instance exists, holding the
 * activity it was last requested with.
 */
public class UpdateDialogManager {
    private MaterialDialog dialog;
    private static UpdateDialogManager instance;
    private static Activity activity;

    private UpdateDialogManager(Activity activity) {
        UpdateDialogManager.activity = activity;
    }

    /**
     * Only the first call creates the instance. Every call stores its activity, and later calls
     * return the same instance.
     */
    public static UpdateDialogManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new UpdateDialogManager(activity);
        }
        UpdateDialogManager.activity = activity;
        return instance;
    }

    public void show(final UpdateModel model) {
        // Non-cancelable progress dialog; its neutral button exits the app
        dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(SpanUtils.createStyledText(activity, "بروزرسانی", FontType.IRANSANS))
                .content(SpanUtils.createStyledText(activity, "در حال بروزرسانی برنامه", FontType.IRANSANS))
                .typeface(FontManager.getInstance(activity).getIranSans(), FontManager.getInstance(activity).getIranSans())
                .neutralText(SpanUtils.createStyledText(activity, "خروج", FontType.IRANSANS))
                .cancelable(false)
                .autoDismiss(false)
                .progress(false, 100, true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        // Before exiting, every notification this app has posted is cleared.
                        super.onNeutral(dialog);
                        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                        AppUtils2.finishAndExit(activity);
                    }
                })
                .show();

        // The dialog is built before the download starts, so progress callbacks from this call
        // find it set. A throw leaves the dialog as built.
        try {
            UpdateManager.getInstance(activity).downloadUpdate(model, ProgressListenerAdapter.create(this));
        } catch (Exception e) {
            // Fall back to opening the download page in a browser
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://get.musicapp.example")));
            e.printStackTrace();
        }
    }

    /**
     * Requires show to have built the dialog first, otherwise dialog is null.
     */
    final void updateProgress(int progress, int max) {
        dialog.setMaxProgress(max);
        dialog.setProgress(progress);
    }
}
