package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stateless callback forwarding dialog clicks to CacheHolder.ActionPrompt.onClick. One shared
 * instance serves every dialog.
 */
final class ConfirmCallback implements MaterialDialog.j {

    private final static ConfirmCallback instance = new ConfirmCallback();

    private ConfirmCallback() {}

    public static MaterialDialog.j get() {
        return instance;
    }

    @Override
    public void a(MaterialDialog materialDialog, oy dialogAction) {
        CacheHolder.ActionPrompt.onClick(materialDialog, dialogAction);
    }
}
