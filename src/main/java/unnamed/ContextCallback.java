package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog button callback holding a context. Each click passes that context to
 * CacheHolder.ContextPrompt.onContextClick. Each context gets a new instance.
 */
final class ContextCallback implements MaterialDialog.j {

    private final Context context;

    private ContextCallback(final Context context) {
        this.context = context;
    }

    public static MaterialDialog.j of(Context context) {
        return new ContextCallback(context);
    }

    @Override
    public void a(MaterialDialog materialDialog, oy dialogAction) {
        CacheHolder.ContextPrompt.onContextClick(context, materialDialog, dialogAction);
    }
}
