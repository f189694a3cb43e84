/*
 * Binds a Context to a dialog button, so that a press reaches
 * CacheHolder.ContextPrompt.onContextClick together with that context, the dialog and the pressed
 * action.
 */
package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class ContextCallback implements MaterialDialog.SingleButtonCallback {

    private final Context context;

    private ContextCallback(final Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on every call, because each instance holds its own context.
     */
    public static MaterialDialog.SingleButtonCallback of(Context context) {
        return new ContextCallback(context);
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CacheHolder.ContextPrompt.onContextClick(context, materialDialog, dialogAction);
    }
}
