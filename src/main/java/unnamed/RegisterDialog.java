/*
 * Runs sign-up: it validates the form, sends userName, phone and password to RegisterPresenter and
 * reacts to its callbacks. onRegisterStarted shows LoadingDialog and disables submit.
 * onRegistered(boolean, AuthModel) dismisses LoadingDialog, re-enables submit, then either stores
 * the session or shows an error. After success the flow depends on the phone field: an empty phone
 * opens ConfirmRegisterDialog, while a number opens VerifyNumberDialog, which leads on to
 * ConfirmRegisterDialog. The static instance's callback, replaced on each getInstance call, is
 * what later dialogs receive.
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
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.PasswordView;
import com.dorrovik.ritmo.utils.widgets.common.UnderLinedTextView;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import org.greenrobot.eventbus.EventBus;

public class RegisterDialog extends BaseDialog implements RegisterCallback{
    private CustomButton submitButton;
    private CustomEditText userNameView;
    private PasswordView passwordView;
    /**
     * These three fields hold the last submitted values. They are written before the presenter is
     * called, and onRegistered reads phone from them.
     */
    private String userName;
    private String password;
    private String phone;
    /**
     * Shared instance, built again when getInstance gets another Context. callback is overwritten
     * by each later call.
     */
    private static RegisterDialog instance;
    private RegisterAction presenter;
    private CustomEditText phoneView;

    private RegisterDialog(Context context){
        this.context=context;
        presenter = new RegisterPresenter(new RitmoPlatform(context), this);

        dialog = new MaterialDialog.Builder(context)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .title("ثبت نام از طریق")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_register,true)
                .cancelable(true)
                .build();
        submitButton = (CustomButton) dialog.findViewById(R.id.btnRegister);
        userNameView = (CustomEditText) dialog.findViewById(R.id.etUserName);
        passwordView = (PasswordView) dialog.findViewById(R.id.etPassword);
        phoneView = (CustomEditText) dialog.findViewById(R.id.etPhone);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked(v);
            }
        });
        passwordView.setTypeface(FontManager.getInstance(context).getIranSans());
        UnderLinedTextView tvLogin=(UnderLinedTextView)dialog.findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked(v);
            }
        });
    }

    /**
     * Nothing is sent unless every check in validateInputs passes. The fields are filled first, so
     * phone is non-null by the time onRegistered runs.
     */
    final void onSubmitClicked(View view){
        if(validateInputs()){
            this.phone = phoneView.getText().toString().trim();
            this.userName = userNameView.getText().toString().trim();
            this.password = passwordView.getText().toString().trim();
            presenter.register(userName, phone, password);

        }

    }
    private void onLoginClicked(View v){
        openLogin();
    }
    public static RegisterDialog getInstance(Context context,Action callback){
        // The same Context object reuses the dialog. Any other Context builds a new dialog with a
        // new presenter.
        if(instance==null || instance.context!=context){
            instance=new RegisterDialog(context);
        }
        instance.callback=callback;
        return instance;
    }
    /**
     * The checks run in order and stop at the first failure, which sets an error on that field or
     * shows a toast and then returns false. true is returned only when every check passes.
     */
    public boolean validateInputs() {
        if(userNameView.getText().toString().trim().equals("")){
            userNameView.setError(SpanUtils.createStyledText(context,"لطفا نام کاربری خود را وارد نمایید",FontType.IRANSANS));

        }else if(passwordView.getText().toString().trim().equals("")){
            Toast.makeText(context,"لطفا رمز عبور خود را وارد نمایید",Toast.LENGTH_LONG).show();

        }else if(passwordView.getText().toString().length()<6){
            Toast.makeText(context,"رمز عبور باید بیشتر از 5 رقم باشد",Toast.LENGTH_LONG).show();

        }else if(!phoneView.getText().toString().trim().equals("") && !PhoneValidator.isValid(phoneView.getText().toString().trim())){
            phoneView.setError(SpanUtils.createStyledText(context,"لطفا یک شماره تلفن معتبر وارد نمایید",FontType.IRANSANS));

        }else if(!AppUtils2.isValidEmail(userNameView.getText().toString())){
            userNameView.setError(SpanUtils.createStyledText(context,"لطفا یک ایمیل معتبر وارد کنید",FontType.IRANSANS));
        }else{
            return true;
        }
        return false;
    }

    /**
     * Saves the token and profile, posts LoginEvent(true) on the default EventBus and starts
     * RegistrationIntentService with the action "FROM_LOGIN", all before choosing the next dialog.
     */
    public void onRegistered(AuthModel responseModel) {
            Toast.makeText(context,R.string.registerTextCrouton,Toast.LENGTH_LONG).show();
            AppUtils.setToken(context,responseModel.getToken());
            Toast.makeText(context,"خوش آمدید", Toast.LENGTH_LONG).show();
            UserProfile profile=new UserProfile(responseModel);
            AppUtils.setProfile(context,profile);
            EventBus.getDefault().post(new LoginEvent(true));
            Intent intent = new Intent(context, RegistrationIntentService.class);
            intent.setAction("FROM_LOGIN");
            context.startService(intent);
            // phone must be non-null here, because equals is called on it. Both onSubmitClicked
            // and onRegisterStarted assign it before any result can arrive.
            if(phone.equals("")){
                ConfirmRegisterDialog.getInstance(context,instance.callback).show();
            }else{
                // Once the number is verified, this callback opens ConfirmRegisterDialog through
                // openMainScreen.
                Action callback= new Action() {
                    @Override
                    public void run() {
                        openMainScreen();
                    }
                };
                VerifyNumberDialog.getInstance(context,callback).show();

            }
            dismiss();
    }
    final void openMainScreen(){
        // This reads the callback from the static instance, so it uses whatever callback the
        // latest getInstance call stored.
        ConfirmRegisterDialog.getInstance(context,instance.callback).show();
    }

    public void showRegisterError() {
        Toast.makeText(context,"خطا در ثبت نام",Toast.LENGTH_SHORT).show();

    }
    private void openLogin(){
        dismiss();
        LoginDialog.getInstance(context,instance.callback).show();

    }
    public  void clearInstance(){
        instance=null;
    }

    @Override
    public void onRegisterStarted() {
        // Shows the shared loading dialog for this Context, which onRegistered(boolean, AuthModel)
        // dismisses. The fields are read again from the views, and the presence of a phone picks
        // the analytics label.
        LoadingDialog.getInstance(context).show();
        this.phone = phoneView.getText().toString().trim();
        if(!phone.equals("")){
            Analytics.getInstance(context).trackEvent("User","Register","WithNumber");
        }else{
            Analytics.getInstance(context).trackEvent("User","Register","Regular");
        }
        this.userName = userNameView.getText().toString().trim();
        this.password = passwordView.getText().toString().trim();
        // The button stays disabled until the result callback runs, which blocks duplicate
        // submissions while a request is pending.
        submitButton.setEnabled(false);
    }

    @Override
    public void onRegistered(boolean b, AuthModel authModel) {
        // This runs for both outcomes, so the loading dialog closes and the button comes back even
        // on failure.
        LoadingDialog.getInstance(context).dismiss();
        submitButton.setEnabled(true);
        if(b){
            onRegistered(authModel);
        }else{
            showRegisterError();
        }

    }

    @Override
    public void onMobileRegistered(String number, String fromNumber) {

    }
}
