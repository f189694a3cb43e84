/*
 * Collects a username and password, validates both fields and passes them to an AuthPresenter,
 * which reports back through the AuthCallback methods here. onLoadStart disables the login button
 * and shows a loading dialog. onAuthResult undoes that and either completes the login or shows a
 * toast. A successful login stores the token and profile, clears the request cache and posts a
 * LoginEvent. It then starts RegistrationIntentService with action FROM_LOGIN, runs the caller's
 * callback and closes. The register and forgot-password links close this dialog and open the other
 * one with the same callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.LoginEditText;
import com.dorrovik.ritmo.utils.widgets.common.PasswordView;
import com.dorrovik.ritmo.utils.widgets.common.UnderLinedTextView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;
import org.greenrobot.eventbus.EventBus;

public class LoginDialog extends BaseDialog implements AuthCallback {

    private static LoginDialog instance;

    private AuthContract presenter;

    private LoginEditText userNameView;
    private PasswordView passwordView;
    private CustomButton loginButton;
    private String userName;
    private String password;

    private LoginDialog(Context context) {

        this.context = context;

        // Each rebuilt dialog gets its own presenter, bound to that dialog's context and reporting
        // to that instance.
        presenter = new AuthPresenter(new RequestContext(context), this);

        dialog = new MaterialDialog.Builder(context)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .title("ورود")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_login, true)
                .cancelable(true)
                .build();

        UnderLinedTextView tvRegister = (UnderLinedTextView) dialog.findViewById(R.id.tvRegister);
        UnderLinedTextView tvForgetPassword = (UnderLinedTextView) dialog.findViewById(R.id.tvForgetPassword);
        loginButton = (CustomButton) dialog.findViewById(R.id.btnLogin);
        userNameView = (LoginEditText) dialog.findViewById(R.id.etUserName);
        passwordView = (PasswordView) dialog.findViewById(R.id.etPassword);
        passwordView.setTypeface(FontManager.getInstance(context).getIranSans());

        loginButton.setOnClickListener(v -> onLoginClick(v));
        tvRegister.setOnClickListener(v -> onRegisterClick(v));
        tvForgetPassword.setOnClickListener(v -> onForgotPasswordClick(v));
    }

    final void onLoginClick(View v) {
        if (isInputValid()) {
            // The trimmed values are kept in fields as well as passed to the presenter.
            userName = userNameView.getText().toString().trim();
            password = passwordView.getText().toString().trim();

            presenter.authorize(userName, password);
        }
    }

    final void onRegisterClick(View v) {
        openRegister();
    }

    private void onForgotPasswordClick(View v) {
        openForgotPassword();
    }

    public static LoginDialog getInstance(Context context, Action callback) {
        if (instance == null || instance.context != context) {
            instance = new LoginDialog(context);
        }

        instance.callback = callback;

        return instance;
    }

    public boolean isInputValid() {

        boolean validateUserName = userNameView.validate();

        // The && short-circuits, so when the username fails validation passwordView.validate() is
        // never called and the password's own error is not shown.
        return (validateUserName && passwordView.validate());
    }

    public void onLoginSuccess(AuthModel model) {
        Analytics.getInstance(context).trackEvent("User", "Login");

        // Token and profile are saved before the LoginEvent is posted and the callback runs, so
        // code they trigger can read the new values.
        AppUtils.setToken(context, model.getToken());

        UserProfile profile = new UserProfile(model);

        AppUtils.setProfile(context, profile);

        CacheProvider.getInstance(new RequestContext(context)).clearCache();

        EventBus.getDefault().post(new LoginEvent(true));

        Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.setAction("FROM_LOGIN");
        context.startService(intent);

        try {
            // If the callback is null, the NullPointerException is caught and printed here, and
            // the dialog still closes.
            callback.run();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismiss();
    }

    public void showInvalidInputToast() {
        Toast.makeText(context, "لطفا در وارد کردن اطلاعات دقت نمایید", Toast.LENGTH_SHORT).show();
    }

    private void openForgotPassword() {
        // This dialog is dismissed before the next one opens; AuthChoiceDialog does it the other
        // way round.
        dismiss();
        ForgetPasswordDialog.getInstance(context, instance.callback).show();
    }

    private void openRegister() {
        dismiss();
        RegisterDialog.getInstance(context, instance.callback).show();
    }

    @Override
    public void onLoadStart() {
        loginButton.setEnabled(false);
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void onAuthResult(boolean success, AuthModel model) {
        // The button and loading dialog are reset before branching, so both outcomes unlock the
        // form.
        loginButton.setEnabled(true);
        LoadingDialog.getInstance(context).dismiss();

        if (success) {
            onLoginSuccess(model);
        } else {
            // Every unsuccessful result shows the same input-accuracy toast, whatever the cause.
            showInvalidInputToast();
        }
    }

    /**
     * This resets the static field, so the next getInstance builds a new dialog even for the same
     * context.
     */
    public void clearInstance() {
        instance = null;
    }

}
