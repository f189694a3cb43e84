/*
 * Email-and-password login screen that, after success, routes the user by the "from" argument and
 * by whether the account's phone is verified. Two LoginInputWatchers enable the login button only
 * while both trimmed fields are non-empty. login hands the values to an AuthPresenter, which
 * reports back through onLoadStart and onAuthResult. handleLoginSuccess saves the session through
 * persistSession, then opens the next screen by EventBus, by a fragment transaction or by a new
 * MainActivity. The argument getters read getArguments() without a null check, so this fragment
 * expects arguments. onStart logs out a stored session whose profile is not phone-verified.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import unnamed.RitmoPlatform;
import unnamed.LoginEvent;
import unnamed.PlayableTrack;
import unnamed.UserProfile;
import unnamed.PlaylistDialogHelper;
import unnamed.BaseRetainedFragment;
import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.AppUtils2;
import unnamed.SongDownloader;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import unnamed.AuthCallback;
import org.greenrobot.eventbus.EventBus;

public class FragmentLoginOld extends BaseRetainedFragment implements AuthCallback {

    private AuthContract presenter;
    /**
     * The host cast to AppCompatActivity in onCreateView; the cast requires the host to be one.
     */
    private AppCompatActivity activity;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.btnCreateNewAccount)
    Button btnCreateNewAccount;

    @BindView(R.id.prgLogin)
    ProgressBar prgLogin;

    @BindView(R.id.imgRitmo)
    ImageView imgRitmo;

    public FragmentLoginOld() {
        setStateValue("login");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity().findViewById(R.id.toolbar) != null) {
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        }

        View view = inflater.inflate(R.layout.frg_login_old, container, false);

        // Binding comes first, because the watchers and adjustLogoLayout below use bound views.
        ButterKnife.bind(this, view);

        activity = (AppCompatActivity) getActivity();
        presenter = new AuthPresenter(new RitmoPlatform(activity), this);

        AppUtils.applyTypeface((ViewGroup) view);

        // Each watcher re-checks both fields, so one class serves both inputs.
        edtEmail.addTextChangedListener(new LoginInputWatcher(edtEmail));
        edtPassword.addTextChangedListener(new LoginInputWatcher(edtPassword));

        adjustLogoLayout();

        return view;

    }

    private void adjustLogoLayout() {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On displays shorter than 900 pixels, the logo is set to a fixed 100 by 100 pixels,
        // centred horizontally (-1 is RelativeLayout.TRUE), with a 40 px top and 10 px bottom
        // margin. The new params replace any rules from the XML. Taller displays keep the layout's
        // values.
        if (metrics.heightPixels < 900) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            params.setMargins(0, 40, 0, 10);
            imgRitmo.setLayoutParams(params);
        }
    }

    @OnClick
    public void login() {
        AppUtils2.hideKeyboard(activity, btnLogin);
        // Both values are trimmed, the password included, so surrounding spaces are never sent.
        presenter.authorize(getEmail(), getPassword());
    }

    @OnClick
    public void loadRegisterPage() {
        // Only TRACKS is forwarded to the register screen; "from" is not.
        EventBus.getDefault().post(createRegisterFragment());
    }

    @OnClick
    public void loadForgotPasswordPage() {
        // This needs an exact "fromSplashActivity" match. In that flow the screen replaces
        // rlAuthenticationLayout and goes on the back stack; otherwise it is posted on EventBus.
        // No "from" is passed to it.
        if (getFromSource() != null && getFromSource().equals("fromSplashActivity")) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rlAuthenticationLayout, new FragmentForgotPassword()).addToBackStack((String) null).commit();
        } else
            EventBus.getDefault().post(new FragmentForgotPassword());
    }

    private String getEmail() {
        return edtEmail.getText().toString().trim();
    }

    private String getPassword() {
        return edtPassword.getText().toString().trim();
    }


    @Override
    public void onLoadStart() {
        // Swaps the button for the progress bar until a result arrives. Both handleLoginSuccess
        // and showLoginError swap them back.
        btnLogin.setVisibility(View.INVISIBLE);
        prgLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthResult(boolean result, AuthModel authModel) {
        if (result)
            handleLoginSuccess(authModel);
        else
            showLoginError();
    }

    @Override
    public void onSaveInstanceState(Bundle newBundle) {
        // State is deliberately not saved.
    }


    /**
     * Resets the button first, then picks a path from "from" and is_phone_verified(). The first
     * three checks are separate ifs and the rest form an else-if chain. For "fromPlayList" or
     * "fromPayment" with an unverified phone, only the first block runs, because each later branch
     * for those values needs a verified phone. Example: "fromMainActivity" with a verified phone
     * closes this screen, posts LoginEvent(true) and then posts a FragmentProfile.
     */
    public void handleLoginSuccess(AuthModel authModel) {
        btnLogin.setVisibility(View.VISIBLE);
        prgLogin.setVisibility(View.INVISIBLE);

        // Closes the login screen first, then posts FragmentUpdateMobile carrying the same "from".
        if (getFromSource() != null && (getFromSource().equals("fromPlayList") || getFromSource().equals("fromPayment")) && !authModel.is_phone_verified()) {
            persistSession(authModel);
            getActivity().onBackPressed();
            Fragment fragment = new FragmentUpdateMobile();
            Bundle bundle = new Bundle();
            bundle.putString("from", getFromSource());
            fragment.setArguments(bundle);
            EventBus.getDefault().post(fragment);


        }


        // Unlike the block above, there is no back press here, and the token is passed as TOKEN.
        if (getFromSource() != null && getFromSource().equals("fromMainActivity") && !authModel.is_phone_verified()) {
            persistSession(authModel);
            Fragment fragment = new FragmentUpdateMobile();
            Bundle bundle = new Bundle();
            bundle.putString("from", getFromSource());
            bundle.putString("TOKEN", authModel.getToken());
            fragment.setArguments(bundle);
            EventBus.getDefault().post(fragment);
        }

        if (getFromSource() != null && getFromSource().equals("fromMainActivity") && authModel.is_phone_verified()) {
            persistSession(authModel);
            getActivity().onBackPressed();
            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new FragmentProfile());
        }


        if (getFromSource() != null && getFromSource().equals("fromSplashActivity") && authModel.is_phone_verified()) {
            persistSession(authModel);
            EventBus.getDefault().post(new LoginEvent(true));
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes
            // the activities above it. NEW_TASK is also set, and the current activity is then
            // finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        } else if (getFromSource() != null && getFromSource().equals("fromSplashActivity") && !authModel.is_phone_verified()) {
            persistSession(authModel);
            Fragment fragment2 = new FragmentUpdateMobile();
            Bundle bundle2 = new Bundle();
            bundle2.putString("TOKEN", authModel.getToken());
            fragment2.setArguments(bundle2);
            // disallowAddToBackStack keeps this transaction off the back stack, so back does not
            // bring the login form back in. Only TOKEN is passed, with no "from".
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rlAuthenticationLayout, fragment2).disallowAddToBackStack().commit();
        } else if (getFromSource() != null && getFromSource().equals("fromPayment") && authModel.is_phone_verified()) {
            persistSession(authModel);
            getActivity().onBackPressed();
            // Backs out twice, one step more than the main-activity path, before posting
            // LoginEvent(true, true).
            getActivity().onBackPressed();
            EventBus.getDefault().post(new LoginEvent(true, true));
        } else if ((getFromSource() != null && getFromSource().equals("fromPlayList") && authModel.is_phone_verified())) {
            persistSession(authModel);
            getActivity().onBackPressed();
            getActivity().onBackPressed();
            EventBus.getDefault().post(new LoginEvent(true, true));
            // The playlist dialog opens only when TRACKS was passed. Any exception while
            // requesting playlists is printed and otherwise ignored.
            if (getTracks() != null) {
                try {
                    PlaylistDialogHelper.create(activity).requestPlaylists(getTracks());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (getFromSource().equals("fromPlayList") && !authModel.is_phone_verified()) {
                persistSession(authModel);
                getActivity().onBackPressed();
                Fragment fragment = new FragmentUpdateMobile();
                Bundle bundle = new Bundle();
                bundle.putString("from", getFromSource());
                fragment.setArguments(bundle);
                EventBus.getDefault().post(fragment);
            }
        } else if (getFromSource() == null) {
            if (getArguments() == null) {
                persistSession(authModel);
                EventBus.getDefault().post(new LoginEvent(true));
                EventBus.getDefault().post(new FragmentProfile());
            } else if (getArguments().getBoolean("JUST_LOGIN")) {
                persistSession(authModel);
                getActivity().onBackPressed();
                EventBus.getDefault().post(new LoginEvent(true));
            } else
                try {
                    new SongDownloader(((MainActivity) activity), getSong(), null).download(getSong().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }


    }


    /**
     * Restores the button after hiding progress, so a failed attempt can be retried.
     */
    public void showLoginError() {
        Toast.makeText(activity, R.string.err_try_again, Toast.LENGTH_SHORT).show();
        prgLogin.setVisibility(View.INVISIBLE);
        btnLogin.setVisibility(View.VISIBLE);
    }

    private void updateLoginButton() {
        btnLogin.setEnabled(isEmailFilled() && isPasswordFilled());
    }

    private boolean isEmailFilled() {
        return !getEmail().isEmpty();
    }

    private boolean isPasswordFilled() {
        return !getPassword().isEmpty();
    }

    private Fragment createRegisterFragment() {
        Fragment fragment = new FragmentRegisterOld();
        if (getArguments() != null) {
            Bundle bundle = new Bundle();
            // A missing TRACKS entry is stored as null. With no arguments here, the register
            // fragment gets no Bundle.
            bundle.putStringArrayList("TRACKS", getTracks());
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    private ArrayList<String> getTracks() {
        return getArguments().getStringArrayList("TRACKS");
    }

    private PlayableTrack getSong() {
        return (PlayableTrack) getArguments().getSerializable("SONG");
    }

    private String getFromSource() {
        // Requires arguments, since handleLoginSuccess and loadForgotPasswordPage call it without
        // a null check.
        return getArguments().getString("from");
    }

    private void persistSession(AuthModel authModel) {
        // Runs in order: analytics event, token, profile built from authModel, CacheProvider cache
        // cleared after the new token is stored, then RegistrationIntentService started with
        // action "FROM_LOGIN".
        Analytics.getInstance(activity).trackEvent("User", "Login");

        AppUtils.setToken(activity, authModel.getToken());
        UserProfile profile = new UserProfile(authModel);
        AppUtils.setProfile(activity, profile);

        CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();

        Intent intent = new Intent(activity, RegistrationIntentService.class);
        intent.setAction("FROM_LOGIN");
        activity.startService(intent);
    }

    public class LoginInputWatcher implements TextWatcher {
        private View view;

        public LoginInputWatcher(View view) {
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
                case R.id.edtEmail:
                    isEmailFilled();
                    break;
                case R.id.edtPassword:
                    isPasswordFilled();
                    break;
            }
            // updateLoginButton re-checks both fields after any edit, so either watcher keeps the
            // button current.
            updateLoginButton();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A logged-in user whose stored profile is not phone-verified is logged out whenever this
        // screen starts. A null profile leaves the session as it is.
        if (AppUtils.isLoggedIn(activity))
            if (AppUtils.getProfile(activity) != null && !AppUtils.getProfile(activity).isPhoneVerified()) {
                AppUtils.logout(getActivity());
            }

    }
}
