/*
 * Shows a light-themed dialog that offers a choice between login and registration, and keeps one
 * shared instance of it. Each button opens LoginDialog or RegisterDialog with the stored callback
 * and then closes this dialog. If opening the next dialog throws, the exception is printed and
 * this dialog still closes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;

public class AuthChoiceDialog extends BaseDialog {

    private static AuthChoiceDialog instance;

    private AuthChoiceDialog(Context context) {

        this.context = context;

        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .customView(R.layout.dlg_authorization, true)
                .build();

        CustomButton btnLogin = (CustomButton) dialog.findViewById(R.id.btnLogin);
        CustomButton btnRegister = (CustomButton) dialog.findViewById(R.id.btnRegister);

        btnLogin.setOnClickListener(v -> onLoginClick(v));
        btnRegister.setOnClickListener(v -> onRegisterClick(v));
    }

    final void onLoginClick(View v) {
        openLogin();
    }

    final void onRegisterClick(View v) {
        openRegister();
    }

    /**
     * Rebuilds the dialog when the context changes. Otherwise only the callback is replaced.
     */
    public static AuthChoiceDialog getInstance(Context context, Action callback) {
        // The check compares contexts by reference, so an equal but different Context object also
        // causes a rebuild.
        if (instance == null || instance.context != context) {
            instance = new AuthChoiceDialog(context);
        }

        instance.callback = callback;

        return instance;
    }

    private void openLogin() {
        try {
            // The callback is read from the static instance, which is the one getInstance last
            // configured.
            LoginDialog.getInstance(context, instance.callback).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs outside the try, so the choice dialog closes even when the next dialog failed
        // to open.
        dismiss();
    }

    private void openRegister() {
        try {
            RegisterDialog.getInstance(context, instance.callback).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismiss();
    }

}
