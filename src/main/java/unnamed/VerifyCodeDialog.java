/*
 * Collects an SMS verification code and submits it through VerificationCodePresenter. It also lets
 * the user request another SMS through SmsSendPresenter, and both presenters report back to this
 * dialog. A countdown starts when the dialog is built and again after each successful resend.
 * While it runs the resend button is hidden, and onFinish shows it again. Each request shows the
 * shared LoadingDialog while it is in progress. When the code is accepted, the number is marked
 * verified and the stored callback is handed to CacheHolder.showAction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import java.util.Calendar;
import java.util.Date;

public class VerifyCodeDialog extends BaseDialog implements SmsSendCallback, VerificationCodeCallback {
    private final CustomButton okButton;
    private CustomTextView closeView;
    private CustomEditText codeInput;
    private static VerifyCodeDialog instance;
    private VerificationCodeAction verifyPresenter;
    private SmsSendAction resendPresenter;
    /**
     * Set by validateCode to the trimmed input, and read by onOkClicked right after a successful
     * check.
     */
    private String code;
    final CustomButton resendButton;
    CustomTextView countDownText;

    private VerifyCodeDialog(final Context context){
        this.context=context;
        verifyPresenter=new VerificationCodePresenter(new RitmoPlatform(context),this);
        resendPresenter=new SmsSendPresenter(new RitmoPlatform(context),this);
        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .autoDismiss(false)
                .cancelable(false)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .customView(R.layout.dlg_verify_send_code,false)
                .build();
        okButton = (CustomButton) dialog.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClicked(v);
            }
        });
        codeInput=(CustomEditText)dialog.findViewById(R.id.etCode);
        closeView=(CustomTextView)dialog.findViewById(R.id.tvClose);
        resendButton=(CustomButton)dialog.findViewById(R.id.btnResendCode);
        countDownText=(CustomTextView)dialog.findViewById(R.id.tvCountDownTimer);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onCloseClicked(v);
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResendClicked(context,v);
            }
        });
        // The resend button starts hidden, and only the first countdown's onFinish shows it.
        startCountDown();
    }

    private void onOkClicked(View v){
        if(validateCode()){
            verifyPresenter.sendVerificationCode(code);
        }
    }
    private void onCloseClicked(View v){
        dismiss();
    }
    private void onResendClicked(final Context context, View v){
        // The number comes from the saved profile, so a profile must have been stored for this
        // Context before a resend.
        resendPresenter.sendSms(AppUtils.getProfile(context).getMobile());
    }

    public static VerifyCodeDialog getInstance(Context context,Action callback){
        // Matches on the Context object itself. The callback is replaced on every call, even when
        // the dialog is reused.
        if(instance==null || instance.context!=context){
            instance=new VerifyCodeDialog(context);
        }
        instance.callback=callback;
        return instance;
    }

    // Hides the resend button for one minute and shows the remaining time meanwhile.
    private void startCountDown() {
        // The end time is one minute after the moment of the call. For example, a call at 10:00:00
        // ends at 10:01:00.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE,1);
        Date endDate = new Date(calendar.getTimeInMillis());
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideResendButton();
            }
        });
        // Each call starts a new timer. onTick writes the minutes and seconds as "m : s", and
        // onFinish shows the resend button.
        CountdownTimer.start(endDate, 0L, 1000L, new CountdownListener() {
            @Override
            public void onTick(final TimeLeft timeLeft) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setCountDownText(timeLeft);
                    }
                });

            }

            void setCountDownText(TimeLeft timeLeft) {
                countDownText.setText(timeLeft.getMinutes() + " : " + timeLeft.getSeconds());
            }

            void showResendButton() {
                resendButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResendButton();

                    }
                });
            }
        });
    }
    void hideResendButton(){
        resendButton.setVisibility(View.GONE);
    }
    /**
     * An empty or whitespace-only code sets an error on the input and returns false. Otherwise
     * code holds the trimmed text.
     */
    public boolean validateCode() {
        boolean result=true;

        code = codeInput.getText().toString().trim();
        if(code.equals("")){
            result=false;
            codeInput.setError("لطفا کد فعال سازی خود را وارد نمایید");
        }
        return result;
    }

    /**
     * The dialog is dismissed and the number flag stored before the callback runs. The callback is
     * taken from the static instance, not passed in.
     */
    public void onVerified(Void responseModel) {
        dismiss();
        AppUtils.setNumberVerified(context,true);
        CacheHolder.INSTANCE.showAction(context,instance.callback);
    }

    public void showVerifyError() {
        Toast.makeText(context,"خطا در فعال سازی کد شما اشتباه می باشد",Toast.LENGTH_LONG).show();
    }
    public  void clearInstance(){
        instance=null;
    }

    @Override
    public void onCodeStarted() {
        LoadingDialog.getInstance(context).show();

    }

    @Override
    public void onCodeSent(boolean b) {
        LoadingDialog.getInstance(context).dismiss();
        // true means the code was accepted and leads into onVerified. false shows the error toast
        // and leaves the dialog open for another try.
        if (b) {
            onVerified(null);
        } else {
            showVerifyError();
        }

    }

    @Override
    public void onSmsStarted() {
        LoadingDialog.getInstance(context).show();
        // The button is disabled while the SMS request is pending. onSmsSent re-enables it for
        // both outcomes.
        resendButton.setEnabled(false);
    }

    @Override
    public void onSmsSent(boolean b) {
        LoadingDialog.getInstance(context).dismiss();
        resendButton.setEnabled(true);

        if (b) {
            // After a successful resend the button is hidden again and a fresh one-minute
            // countdown begins.
            resendButton.setVisibility(View.GONE);
            startCountDown();
        } else {
            Toast.makeText(context,"ارسال مجدد پیامک با خطا مواجه شد",Toast.LENGTH_SHORT).show();

        }
    }
}
