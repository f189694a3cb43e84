/*
 * Confirms a mobile number for a user whose account data is already in the "authenticationModel"
 * argument. It reuses the confirmation layout and also shows a logout control. A tap on confirm
 * sends the trimmed code through a new VerificationCodePresenter. onCodeSent restores the button,
 * and on success it saves the user with the "TOKEN" token and the "mobile" number marked as
 * verified, then navigates according to "from". logout clears the session and sends the user back
 * into authentication in a way that depends on the same "from" value. The getters all read
 * getArguments(), so an arguments bundle is required.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.AppUtils2;
import unnamed.LoginEvent;
import unnamed.RitmoPlatform;
import unnamed.UserDataCallback;
import unnamed.UserDataPresenter;
import unnamed.UserProfile;
import unnamed.VerificationCodeCallback;
import unnamed.VerificationCodePresenter;
import org.greenrobot.eventbus.EventBus;

public class FragmentMobileVerification extends BaseRetainedFragment implements UserDataCallback, VerificationCodeCallback {

    //#region Fields\
    private Context context;
    /**
     * Built in onCreateView with this fragment as its UserDataCallback. onUserData, onNotLoggedIn
     * and isLoggedIn below answer it.
     */
    private UserDataPresenter presenter;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;
    @BindView(R.id.txtEnteredPhoneNumber)
    TextView txtEnteredPhoneNumber;

    /**
     * Only this fragment binds the logout container, and onCreateView makes it visible.
     */
    @BindView(R.id.rlLogout)
    ViewGroup rlLogout;
    //#endregion

    //#region Life Cycle

    public FragmentMobileVerification() {
        setStateValue("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity().findViewById(R.id.toolbar) != null) {
            getActivity().findViewById(R.id.toolbar).setVisibility(android.view.View.GONE);
        }
        presenter = new UserDataPresenter(new RitmoPlatform(context), this);
        // Taken from the host activity. Toasts, intents and presenters created later use it.
        context = getActivity();
        View view = inflater.inflate(R.layout.frg_mobile_confirmation, container, false);
        ButterKnife.bind(this, view);
        showPhoneNumber();
        // Uses a different hint from FragmentMobileConfirmation, although both use the same
        // layout.
        edtCode.setHint(getString(R.string.confirmation_code));
        AppUtils.applyTypeface((ViewGroup) view);
        edtCode.addTextChangedListener(new FieldWatcher(edtCode));
        // Shows the logout control, which the binding class wires to logout().
        rlLogout.setVisibility(View.VISIBLE);
        return view;
    }

    //#endregion

    //#region Methods

    private void showPhoneNumber() {
        txtEnteredPhoneNumber.setText(String.format(getString(R.string.enter_your_mobile_confirmation_code), getMobileNumber()));
    }

    @OnClick
    public void register() {
        AppUtils2.hideKeyboard(context, btnConfirm);
        // Each tap builds a new presenter. Progress comes back in onCodeStarted and the result in
        // onCodeSent.
        new VerificationCodePresenter(new RitmoPlatform(context), this).sendVerificationCode(getEnteredCode());
    }

    @OnClick
    public void back() {
        getActivity().onBackPressed();
    }

    private String getEnteredCode() {
        return edtCode.getText().toString().trim();
    }

    //#endregion

    //#region Presenter Callback

    @Override
    public void onCodeStarted() {
        btnConfirm.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCodeSent(boolean success) {
        // Visibility is restored before checking success, so the button comes back in both
        // outcomes.
        prgRegister.setVisibility(View.INVISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
        if (success) {
            // The user is saved before any navigation, so every "from" branch runs with the token
            // and profile already stored. If "from" is null or has another value, nothing else
            // happens and the screen stays open.
            saveUser(getAuthModel());
            if (getFrom() != null && getFrom().equals("fromSplashActivity")) {

                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);

                getActivity().finish();


            } else if (getFrom() != null && getFrom().equals("fromMainActivity")) {

                // Unlike the fromMainActivity branch in FragmentMobileConfirmation, there is no
                // back press here. Only the two events are posted.
                EventBus.getDefault().post(new LoginEvent(true));
                EventBus.getDefault().post(new FragmentProfile());

            } else if (getFrom() != null && (getFrom().equals("fromPlayList") || getFrom().equals("fromPayment"))) {
                getActivity().onBackPressed();
                getActivity().onBackPressed();
                getActivity().onBackPressed();

                EventBus.getDefault().post(new LoginEvent(true));
            }

        } else {
            Toast.makeText(context, getString(R.string.err_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Always answers true to the presenter.
        return true;
    }

    //#endregion
    @Override
    public void onNotLoggedIn() throws Exception {


    }

    @Override
    public void onUserData(boolean success, AuthModel authModel) throws Exception {
        // Only failure gives feedback. The AuthModel passed on success is not read.
        if (!success) {
            Toast.makeText(context, getString(R.string.err_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    //#region Helper Methods

    private void updateConfirmButton() {
        btnConfirm.setEnabled(isCodeEntered());
    }

    private boolean isCodeEntered() {
        // Trimmed text, so a code made only of spaces keeps the button disabled.
        return !getEnteredCode().isEmpty();
    }

    //#endregion
    public class FieldWatcher implements TextWatcher {

        private View view;

        public FieldWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            switch (view.getId()) {
                case R.id.edtCode:
                    isCodeEntered();
                    break;
            }

            // Runs after every edit to the watched field.
            updateConfirmButton();
        }
    }


    private String getToken() {
        return getArguments().getString("TOKEN");
    }

    public String getMobileNumber() {
        return getArguments().getString("mobile");
    }

    private String getFrom() {
        return getArguments().getString("from");
    }


    private UserInfoModel getAuthModel() {
        // Returns null if the key is absent. saveUser calls setters on the result, so the fragment
        // must be given this entry.
        return (UserInfoModel) getArguments().getSerializable("authenticationModel");
    }

    /**
     * The order of steps matters: token, then the model updates, then the profile, cache clear and
     * registration service.
     */
    private void saveUser(UserInfoModel authenticationModel) {
        Analytics.getInstance(context)
                .trackEvent("User", "Login");
        // The token comes from the "TOKEN" argument, not from the model.
        AppUtils.setToken(context, getToken());
        // The verified flag and the number are set before the UserProfile is built, so the stored
        // profile contains both.
        authenticationModel.setIs_phone_verified(true);
        authenticationModel.setMob_number(getMobileNumber());
        UserProfile userProfile = new UserProfile(authenticationModel);
        AppUtils.setProfile(context, userProfile);
        CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
        Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.setAction("FROM_LOGIN");
        context.startService(intent);
    }

    @OnClick
    public void logout() {
        // Logs out first, then navigates by "from". With fromPayment, another value or null,
        // logging out is all that happens.
        AppUtils.logout(getActivity());
        if (getFrom() != null && getFrom().equals("fromMainActivity")) {
            // A new FragmentAuthentication is posted on EventBus with the same source, so the
            // subscriber that shows it can return to the main screen afterwards.
            Fragment fragmentSetting = new FragmentAuthentication();
            Bundle bundle = new Bundle();
            bundle.putString("from", "fromMainActivity");
            fragmentSetting.setArguments(bundle);
            EventBus.getDefault().post(fragmentSetting);

        } else if (getFrom() != null && getFrom().equals("fromPlayList")) {

            // Two back presses, then an authentication screen tagged fromPlayList is posted.
            getActivity().onBackPressed();
            getActivity().onBackPressed();

            Fragment fragmentSetting = new FragmentAuthentication();
            Bundle bundle = new Bundle();
            bundle.putString("from", "fromPlayList");
            fragmentSetting.setArguments(bundle);
            EventBus.getDefault().post(fragmentSetting);

        } else if (getFrom() != null && getFrom().equals("fromSplashActivity")) {
            // Uses the same CLEAR_TOP, NEW_TASK and SINGLE_TOP restart of MainActivity as after a
            // successful verification, and finishes this activity.
            Intent intent1 = new Intent(context, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);

            getActivity().finish();
        }

    }
}
