package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Shared dialogs: a plain message, a message whose button runs an action, and the notice shown
 * when the network is lost. The button callbacks (ConfirmCallback, ActionCallback, ContextCallback,
 * CancelCallback) come back to the prompts below.
 */
public class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();

    public void showMessage(Context context, String title, String message) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText("تایید")
                .onPositive(ConfirmCallback.get())
                .show();
    }

    /**
     * Tells the user the phone number is verified; the button runs action.
     */
    public void showAction(Context context, Action action) {
        new MaterialDialog.Builder(context)
                .content("شماره تلفن شما با موفقیت تایید شد")
                .positiveText("ادامه")
                .onPositive(ActionCallback.of(action))
                .show();
    }

    public static class ActionPrompt {

        public static void onActionClick(Action action, MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
            action.run();
        }

        public static void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }

    public static class ContextPrompt {

        /**
         * Opens the system network settings.
         */
        public static void onContextClick(Context context, MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }

        public static void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }

    public static class CacheCleaner {

        /**
         * Shows the no-connection notice, with a button to the network settings.
         */
        public static void clear(Context context) {
            new MaterialDialog.Builder(context)
                    .content("اتصال به اینترنت برقرار نیست")
                    .positiveText("تنظیمات")
                    .negativeText("انصراف")
                    .onPositive(ContextCallback.of(context))
                    .onNegative(CancelCallback.get())
                    .show();
        }
    }
}
