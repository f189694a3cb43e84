/*
 * Verifies a one-time password for a phone number and then signs the user in on this device.
 * onCreateView binds the views, creates a MobileVerifyPresenter that reports back through the
 * MobileVerifyCallback methods, and shows the number from the "mobile" argument. A tap on confirm
 * sends the "TOKEN" argument and the trimmed code. On success, loginUser stores the token and
 * profile, clears the cache and starts RegistrationIntentService. It then picks how to leave the
 * screen from the "from" argument. Every getter reads getArguments(), so the fragment must be
 * created with an arguments bundle.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import unnamed.AppUtils2;
import unnamed.LoginEvent;
import unnamed.MobileVerifyCallback;
import unnamed.MobileVerifyPresenter;
import unnamed.PlaylistDialogHelper;
import unnamed.RitmoPlatform;
import unnamed.UserProfile;
import org.greenrobot.eventbus.EventBus;

public class FragmentMobileConfirmation extends BaseRetainedFragment implements MobileVerifyCallback {

    //#region Fields\
    private Context context;
    /**
     * Created in onCreateView. Because it receives this fragment as its callback, its results
     * arrive in onVerifyStarted, onVerifyEnded, onVerifyFailed and onVerified.
     */
    private MobileVerifyPresenter presenter;

    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;
    @BindView(R.id.txtEnteredPhoneNumber)
    TextView txtEnteredPhoneNumber;

    //#endregion

    //#region Life Cycle

    public FragmentMobileConfirmation() {
        setStateValue("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar is hidden only when the host activity has one, so hosts without a toolbar
        // view do not crash here.
        if (getActivity().findViewById(R.id.toolbar) != null) {
            getActivity().findViewById(R.id.toolbar).setVisibility(android.view.View.GONE);
        }
        // Assigned before the presenter is built, because RitmoPlatform is given this context.
        context = getActivity();
        View view = inflater.inflate(R.layout.frg_mobile_confirmation, container, false);
        // Must run before showPhoneNumber and the edtCode calls below, because those use fields
        // that this binding fills in.
        ButterKnife.bind(this, view);
        presenter = new MobileVerifyPresenter(new RitmoPlatform(context), this);
        showPhoneNumber();
        edtCode.setHint(getString(R.string.one_time_password));
        AppUtils.applyTypeface((ViewGroup) view);
        // After each edit, the watcher recomputes whether the confirm button is enabled.
        edtCode.addTextChangedListener(new FieldWatcher(edtCode));

        return view;
    }

    //#endregion

    //#region Methods

    private void showPhoneNumber() {
        txtEnteredPhoneNumber.setText(String.format(getString(R.string.enter_your_one_time_password), getMobileNumber()));
    }

    /**
     * The click listener is attached by the view-binding class to btnConfirm.
     */
    @OnClick
    public void register() {
        AppUtils2.hideKeyboard(context, btnConfirm);
        // Sends the token from the "TOKEN" argument together with the trimmed code. Progress and
        // the outcome come back through the callback methods below.
        presenter.verifyMobile2(getToken(), getEnteredCode());
    }

    /**
     * The binding class attaches this to txtWrongPhoneNumber. It performs a single back press.
     */
    @OnClick
    public void back() {

        getActivity().onBackPressed();
    }

    private String getEnteredCode() {
        // Trimming means a code made only of spaces counts as empty in isCodeEntered.
        return edtCode.getText().toString().trim();
    }

    //#endregion

    //#region Presenter Callback

    @Override
    public void onVerifyStarted() {
        // The button is set to INVISIBLE rather than GONE, so it keeps its layout space and cannot
        // be tapped again while the request runs.
        btnConfirm.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVerifyEnded() {
        prgRegister.setVisibility(View.INVISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVerifyFailed() {
        // Only shows the message. Button and progress visibility are handled by onVerifyStarted
        // and onVerifyEnded.
        Toast.makeText(context, R.string.err_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVerified(AuthModel authModel) {
        loginUser(authModel);
    }


    /**
     * The steps run in this order: store the token, then the profile, then clear the cache and
     * start the registration service. Only after that does navigation begin, so every "from"
     * branch sees the stored login. If "from" is null or has a value not listed here, the login is
     * stored but the screen stays open.
     */
    public void loginUser(AuthModel authenticationModel) {
        Analytics.getInstance(context)
                .trackEvent("User", "Login");
        AppUtils.setToken(context, authenticationModel.getToken());
        UserProfile userProfile = new UserProfile(authenticationModel);
        AppUtils.setProfile(context, userProfile);
        CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
        Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.setAction("FROM_LOGIN");
        context.startService(intent);

        if (getFrom() != null && getFrom().equals("fromMainActivity")) {

            // Pops this screen first. LoginEvent and a new FragmentProfile are then posted for
            // EventBus subscribers to act on.
            getActivity().onBackPressed();

            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new FragmentProfile());



        } else if (getFrom() != null && getFrom().equals("fromSplashActivity")) {

            Intent intent1 = new Intent(context, MainActivity.class);
            // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is brought
            // forward and the activities above it are dropped. NEW_TASK is there because the start
            // comes from a fragment context.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);

            // Finishes the current host activity, so pressing back from MainActivity does not
            // return to this flow.
            getActivity().finish();

            EventBus.getDefault().post(new LoginEvent(true));


        } else if (getFrom() != null && getFrom().equals("fromPlayList")) {

            // Three back presses in a row, each popping one step.
            getActivity().onBackPressed();
            getActivity().onBackPressed();
            getActivity().onBackPressed();

            // If requesting playlists for the "TRACKS" list fails, the error is only printed, so
            // the LoginEvent below is still posted.
            try {
                PlaylistDialogHelper.create(context).requestPlaylists(getTracks());
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new LoginEvent(true));

        }
        else if (getFrom() != null && getFrom().equals("fromPayment")) {

            // Same three pops as the playlist branch, but with no playlist request.
            getActivity().onBackPressed();
            getActivity().onBackPressed();
            getActivity().onBackPressed();


            EventBus.getDefault().post(new LoginEvent(true));

        }

    }

    //#endregion

    //#region Helper Methods

    private void updateConfirmButton() {
        // Called from the watcher after every text change.
        btnConfirm.setEnabled(isCodeEntered());
    }

    private boolean isCodeEntered() {
        return !getEnteredCode().isEmpty();
    }

    //#endregion
    public class FieldWatcher implements TextWatcher {

        /**
         * The watched field. Its id selects the case in afterTextChanged.
         */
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

            // Runs for any watched field, whatever the switch matched.
            updateConfirmButton();
        }
    }


    private ArrayList<String> getTracks() {
        // Returns null if the bundle has no "TRACKS" entry.
        return getArguments().getStringArrayList("TRACKS");
    }

    private String getToken() {
        // Like the other argument getters, this assumes an arguments bundle was set.
        // getArguments() returns null otherwise, and the call throws.
        return getArguments().getString("TOKEN");
    }

    public String getMobileNumber() {
        return getArguments().getString("mobile");
    }

    private String getFrom() {
        // The result is compared to fixed strings in loginUser. Any value not listed there leads
        // to no navigation.
        return getArguments().getString("from");
    }

}
