/*
 * Holds the dialog, context and callback the app's dialogs share; show and dismiss do nothing when
 * no dialog was built.
 */
package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public abstract class BaseDialog {

    protected MaterialDialog dialog;
    protected Context context;
    protected Action callback;

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
