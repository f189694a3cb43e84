package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stateless callback forwarding dialog clicks to CacheHolder.ContextPrompt.onClick. One shared
 * instance serves every dialog.
 */
final class CancelCallback implements MaterialDialog.j {

    private final static CancelCallback instance = new CancelCallback();

    private CancelCallback() {}

    public static MaterialDialog.j get() {
        return instance;
    }

    @Override
    public void a(MaterialDialog materialDialog, oy dialogAction) {
        CacheHolder.ContextPrompt.onClick(materialDialog, dialogAction);
    }
}
