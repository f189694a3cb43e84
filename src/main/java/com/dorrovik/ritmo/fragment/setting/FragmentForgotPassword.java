/*
 * Password-recovery screen that validates the typed email and asks a ResetPasswordPresenter to
 * send a reset. The presenter is built in onCreateView with this fragment as its
 * ResetPasswordCallback, so it reports back through onResetStarted and onResetResult. On success a
 * message is shown and the screen closes through the activity's back handling. On failure a short
 * toast asks the user to try again. The String fields are filled from resources by the binding
 * class.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.naqare.R;

import unnamed.RitmoPlatform;
import unnamed.CacheHolder;
import unnamed.BaseRetainedFragment;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.AppUtils2;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordCallback;

public class FragmentForgotPassword extends BaseRetainedFragment implements ResetPasswordCallback {
    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindString(R.string.recovery)
    String strRecovery;

    @BindString(R.string.check_your_email)
    String strCheckYourEmail;

    @BindString(R.string.war_enter_your_email)
    String strEmailWar;

    @BindString(R.string.war_enter_valid_email)
    String strValidEmail;

    private ResetPasswordPresenter presenter;

    public FragmentForgotPassword() {
        // setStateValue from BaseRetainedFragment receives "forgot_password" at construction.
        setStateValue("forgot_password");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity().findViewById(R.id.toolbar) != null) {
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        }


        View view = inflater.inflate(R.layout.frg_forgot_password, container, false);
        AppUtils.applyTypeface((ViewGroup) view);
        // Built from a RitmoPlatform wrapping the activity, with this fragment passed as the
        // callback target.
        presenter = new ResetPasswordPresenter(new RitmoPlatform(getActivity()), this);
        ButterKnife.bind(this, view);

        return view;

    }

    @OnClick
    public void back() {
        getActivity().onBackPressed();
    }

    @OnClick
    public void recoverPassword() {
        if (!getEmailInput().isEmpty()) {
            if (isEmailValid()) {
                AppUtils2.hideKeyboard(getActivity(), edtEmail);
                presenter.resetPassword(getEmailInput());
            } else
                edtEmail.setError(strValidEmail);

        } else
            edtEmail.setError(strEmailWar);
    }

    @Override
    public void onResetStarted() {
        // Logs a "User"/"ForgetPass" analytics event when the presenter starts the reset.
        Analytics.getInstance(getActivity()).trackEvent("User", "ForgetPass");
    }

    @Override
    public void onResetResult(boolean result, Object object) {
        if (result) {
            // Shows the recovery message first, then pops this screen with onBackPressed.
            CacheHolder.INSTANCE.showMessage(getActivity(), strRecovery, strCheckYourEmail);
            getActivity().onBackPressed();
        } else {
            Toast.makeText(getActivity(), R.string.err_try_again, Toast.LENGTH_SHORT).show();
        }
    }


    private String getEmailInput() {
        // Trimmed, so leading or trailing spaces neither pass the empty check nor reach the
        // presenter.
        return edtEmail.getText().toString().trim();
    }

    private boolean isEmailValid() {
        return Patterns.EMAIL_ADDRESS.matcher(getEmailInput()).matches();
    }
}
