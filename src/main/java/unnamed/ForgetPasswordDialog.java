/*
 * Shows a password-reset form, checks the typed email and asks ResetPasswordPresenter to send a
 * reset, with this dialog registered as that presenter's ResetPasswordCallback. The constructor
 * builds the MaterialDialog from the dlg_forget_pass layout and wires the submit button and the
 * login link. The presenter then reports back through onResetStarted and onResetResult.
 * getInstance keeps one static dialog per Context and swaps in the caller's callback. The login
 * link hands that callback on to LoginDialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.UnderLinedTextView;

public class ForgetPasswordDialog extends BaseDialog implements ResetPasswordCallback {
    private CustomButton submitButton;
    /**
     * Shared instance: the Context and presenter are reused until clearInstance or a getInstance
     * call with another Context.
     */
    private static ForgetPasswordDialog instance;
    private ResetPasswordAction presenter;

    private ForgetPasswordDialog(Context context){
        this.context=context;
        // Passing this as the callback is what routes the presenter's progress and result into
        // onResetStarted and onResetResult below.
        presenter = new ResetPasswordPresenter(new RitmoPlatform(context), this);

        dialog = new MaterialDialog.Builder(context)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .title("بازیابی رمز عبور")
                .titleColor(Color.GRAY)
                .theme(Theme.LIGHT)
                .customView(R.layout.dlg_forget_pass,true)
                .cancelable(true)
                .build();
        submitButton = (CustomButton) dialog.findViewById(R.id.btnResetPass);
        // Declared final so the click listener can capture it.
        final CustomEditText emailView = (CustomEditText) dialog.findViewById(R.id.etEmail);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClicked(emailView,v);
            }
        });
        UnderLinedTextView tvLogin=(UnderLinedTextView)dialog.findViewById(R.id.tvLogin);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked(context,v);
            }
        });
    }

    private void onSubmitClicked(CustomEditText emailView, View v) {
        if(AppUtils2.isValidEmail(emailView.getText().toString().trim())) {
            String email = emailView.getText().toString().trim().toLowerCase();
            presenter.resetPassword(email);
        }
    }
    /**
     * Dismisses this dialog, then opens LoginDialog with the callback held by the shared instance.
     * Any exception along the way is printed and swallowed, so the click never crashes.
     */
    private void onLoginClicked(Context context,View v){
        try{
            dismiss();
            LoginDialog.getInstance(context,instance.callback).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static ForgetPasswordDialog getInstance(Context context,Action callback){
        // Contexts are compared by reference, so only the exact same Context object reuses the
        // dialog. Any other Context rebuilds the dialog and its presenter.
        if(instance==null || instance.context!=context){
            instance=new ForgetPasswordDialog(context);
        }
        instance.callback=callback;
        return instance;
    }

    @Override
    public void onResetStarted() {
        Analytics.getInstance(context).trackEvent("User","ForgetPass");

    }

    @Override
    public void onResetResult(boolean isSuccessful, Object result) {
        // Only success gives feedback, by showing a message and closing the dialog. On failure
        // nothing is shown and the result object is ignored.
        if(isSuccessful){
            CacheHolder.INSTANCE.showMessage(context,"بازیابی","بازیابی رمز عبور شما با موفقیت انجام شد برای انجام ادامه مراحل به ایمیل خود مراجعه نمایید");
            dismiss();
        }

    }

    public  void clearInstance(){
        instance=null;
    }
}
