/*
 * Asks for a phone number, saves it through ProfileUpdatePresenter, then has a code sent by SMS
 * and hands off to VerifyCodeDialog. show() is overridden so that it first asks
 * NumberVerifyPresenter whether the number is already confirmed. A confirmed number runs the
 * callback directly. An unconfirmed number, or a failed check, opens this dialog. After submission
 * the calls follow a fixed order: showProgressBeforeUpdate, cancelProgressAfterUpdate,
 * onUserInfoLoaded, onSmsStarted, then onSmsSent. On success the code dialog opens with the same
 * callback and this one closes. One shared instance is kept and rebuilt for a new context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;

public class VerifyNumberDialog extends BaseDialog implements SmsSendCallback, VerifyNumberCallback {

    private static VerifyNumberDialog instance;

    /**
     * show() and onUserInfoLoaded declare local presenters that hide this field; the field is used
     * only for updatePhone.
     */
    private ProfileUpdateAction presenter;

    private ProfileBundle profile;
    private String phoneNumber;
    private final CustomEditText phoneInput;
    private UserProfile userInfo;

    private VerifyNumberDialog(Context context) {

        this.context = context;

        presenter = new ProfileUpdatePresenter(new RequestContext(context), this);

        dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .typeface(FontManager.getInstance(context).getIranSans(), FontManager.getInstance(context).getIranSans())
                .customView(R.layout.dlg_verify_get_number, false)
                .cancelable(false)
                .positiveText("انصراف")
                .callback(new MaterialDialog.ButtonCallback() {
                    // The dialog cannot be cancelled, so this button, the close text and a
                    // successful SMS are the ways it closes.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // Qualified so the call reaches this dialog's BaseDialog.dismiss, which
                        // cancels the shared dialog.
                        VerifyNumberDialog.this.dismiss();
                    }
                })
                .build();

        CustomTextView close = (CustomTextView) dialog.findViewById(R.id.tvClose);
        CustomButton btnOk = (CustomButton) dialog.findViewById(R.id.btnOk);

        close.setOnClickListener(v -> onCloseClick(v));
        btnOk.setOnClickListener(v -> onOkClick(v));

        phoneInput = (CustomEditText) dialog.findViewById(R.id.etNumber);
    }

    final void onCloseClick(View v) {
        dismiss();
    }

    void onOkClick(View v) {
        submitPhoneNumber();
    }

    public static VerifyNumberDialog getInstance(Context context, Action callback) {
        if (instance == null || instance.context != context) {
            instance = new VerifyNumberDialog(context);
        }

        instance.callback = callback;

        return instance;
    }

    @Override
    public void show() {
        // When the profile already has a phone, show() does nothing: it opens no dialog and runs
        // no callback.
        if (!hasProfilePhone()) {

            LoadingDialog.getInstance(context).show();

            // The verification check reports back through handleVerifyResult, which also hides the
            // loading dialog.
            NumberVerifyPresenter presenter = new NumberVerifyPresenter(new RequestContext(context), (verify, model) -> handleVerifyResult(verify, model));
            presenter.checkNumberVerified();

        }
    }

    void handleVerifyResult(boolean verify, IsVerifyModel model) {
        LoadingDialog.getInstance(context).dismiss();

        if (verify) {
            if (!model.is_confirmed()) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                // The callback must be non-null here; unlike LoginDialog, this call is not wrapped
                // in a try.
                instance.callback.run();
            }
        } else {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    public boolean hasProfilePhone() {
        return AppUtils.hasProfilePhone(context);
    }

    private void submitPhoneNumber() {

        phoneNumber = phoneInput.getText().toString().trim();

        // Empty input and input that fails PhoneValidator each set their own error on the field,
        // and nothing is sent.
        if (!phoneNumber.equals("")) {
            if (PhoneValidator.isValid(phoneNumber)) {
                // The converted number replaces phoneNumber, so the later SMS is sent to the
                // international form.
                phoneNumber = AppUtils.toInternationalNumber(phoneNumber);
                presenter.updatePhone(phoneNumber);
            } else {
                phoneInput.setError("لطفا یک شماره تلفن معتبر وارد نمایید");
            }
        } else {
            phoneInput.setError("لطفا شماره تلفن خود را وارد نمایید");
        }
    }

    public void onUserInfoLoaded(UserInfoModel model) {

        // The SMS presenter reports back through onSmsStarted and onSmsSent on this instance.
        SmsSendPresenter presenter = new SmsSendPresenter(new RequestContext(context), this);
        String mobile = phoneNumber;
        presenter.sendSms(mobile);
    }

    public void showRegisterError() {
        Toast.makeText(context, "خطا در ثبت شماره تلفن", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBeforeUpdate() {
        // The profile snapshot taken here is the one onSmsStarted later updates and saves, so this
        // step must run first.
        userInfo = AppUtils.getProfile(context);
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void cancelProgressAfterUpdate(boolean result, UserInfoModel model, String cacheKey) {
        LoadingDialog.getInstance(context).dismiss();
        if (result) {
            // On success, an SMS goes to the number just entered.
            onUserInfoLoaded(model);
        } else {
            showRegisterError();
        }
    }

    // sms

    @Override
    public void onSmsStarted() {
        userInfo.setMobile(phoneInput.getText().toString().trim());
        AppUtils.setProfile(context, userInfo);
        Toast.makeText(context, "شماره تلفن شما با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
        // The loading dialog is shown again and stays until onSmsSent hides it in either branch.
        LoadingDialog.getInstance(context).show();
    }

    @Override
    public void onSmsSent(boolean result) {
        if(result)
        {
            LoadingDialog.getInstance(context).dismiss();
            Toast.makeText(context, "پیامک فعال سازی ارسال شد لطفا منتظر بمانید", Toast.LENGTH_LONG).show();
            // On success the code dialog is opened before this one closes. On failure this dialog
            // stays open so the number can be sent again.
            VerifyCodeDialog.getInstance(context, instance.callback).show();
            dismiss();
        }
        else
        {
            LoadingDialog.getInstance(context).dismiss();
            Toast.makeText(context, "خطا در ارسال پیامک", Toast.LENGTH_LONG).show();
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
