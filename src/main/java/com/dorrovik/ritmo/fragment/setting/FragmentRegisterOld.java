/*
 * Email and password registration screen. The register button is enabled only while both trimmed
 * fields are non-empty. A tap sends them to a RegisterPresenter, typed as RegisterAction, which
 * answers through RegisterCallback. On success, onAuthenticated stores the login, and navigation
 * depends only on whether the fragment has an arguments bundle. On failure, showError shows a
 * message and restores the button.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import unnamed.PlaylistDialogHelper;
import unnamed.RegisterAction;
import unnamed.RegisterCallback;
import unnamed.RegisterPresenter;
import unnamed.RitmoPlatform;
import unnamed.UserProfile;
import org.greenrobot.eventbus.EventBus;

public class FragmentRegisterOld extends BaseRetainedFragment implements RegisterCallback {

    //#region Fields

    private RegisterAction presenter;
    private Context context;

    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;
    @BindView(R.id.imgRitmo)
    ImageView imgRitmo;

    //#endregion

    //#region Life Cycle

    public FragmentRegisterOld() {
        setStateValue("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other setting screens, there is no null check, so the host activity must have
        // a view with the toolbar id.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        View view = inflater.inflate(R.layout.frg_register_old, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Called after binding, because it replaces imgRitmo's layout params.
        adjustImageLayout();
        presenter = new RegisterPresenter(new RitmoPlatform(context), this);
        AppUtils.applyTypeface((ViewGroup) view);
        edtEmail.addTextChangedListener(new FieldWatcher(edtEmail));
        edtPassword.addTextChangedListener(new FieldWatcher(edtPassword));
        return view;
    }

    //#endregion

    //#region Methods

    // Shrinks the logo on short screens
    private void adjustImageLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        int height = metrics.heightPixels;

        // Compares physical pixels, and the values below are also raw pixels, not dp. For example,
        // a screen 854 pixels tall gets a 100x100 logo, centered horizontally, with a 40 px top
        // margin and a 10 px bottom margin. New params replace the ones from the layout file, so
        // any other rules set there are lost.
        if (height < 900) {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

            params.setMargins(0, 40, 0, 10);

            imgRitmo.setLayoutParams(params);

        }
    }

    @OnClick
    public void register() {
        AppUtils2.hideKeyboard(context, btnRegister);
        // The result arrives through onRegisterStarted and onRegistered.
        presenter.register(getEmail(), "", getPassword());
    }

    @OnClick
    public void loadAlreadyHaveAnAccount() {
        // The binding class attaches this to btnAlreadyHaveAnAccount.
        getActivity().onBackPressed();
    }

    private String getEmail() {
        return edtEmail.getText().toString().trim();
    }

    private String getPassword() {
        return edtPassword.getText().toString().trim();
    }

    //#endregion

    //#region Presenter Callback

    @Override
    public void onRegisterStarted() {
        // Only showError restores these. The success path leaves the progress bar showing.
        btnRegister.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegistered(boolean success, AuthModel authModel) {
        if (success) {
            onAuthenticated(authModel);
        } else {
            showError();
        }
    }

    @Override
    public void onMobileRegistered(String mobileNumber, String token) {

    }


    /**
     * Stores the token and profile, clears the cache and starts the registration service. With no
     * arguments it passes a FragmentProfile to EventBus.getDefault().post; with any arguments it pops two back
     * steps and requests playlists for "TRACKS". The LoginEvent line runs after either branch.
     */
    public void onAuthenticated(AuthModel authenticationModel) {
        Analytics.getInstance(context)
                .trackEvent("User", "Login");
        AppUtils.setToken(context, authenticationModel.getToken());
        UserProfile userProfile = new UserProfile(authenticationModel);
        AppUtils.setProfile(context, userProfile);
        CacheProvider.getInstance(new RitmoPlatform(context)).clearCache();
        Intent intent = new Intent(context, RegistrationIntentService.class);
        intent.setAction("FROM_LOGIN");
        context.startService(intent);

        // The branch depends on whether a bundle exists, not on what it holds. A bundle without
        // "TRACKS" still takes the else branch, and getTracks then returns null.
        if (getArguments() == null) {
            EventBus.getDefault().post(new FragmentProfile());
        } else {

            getActivity().onBackPressed();
            getActivity().onBackPressed();

            // If the playlist request fails, the error is only printed, so the LoginEvent after
            // this still gets posted.
            try {
                PlaylistDialogHelper.create(context).requestPlaylists(getTracks());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EventBus.getDefault().post(new LoginEvent(true));
    }

    //#endregion

    //#region Presenter Callback

    public void showError() {
        Toast.makeText(context, R.string.err_try_again, Toast.LENGTH_SHORT).show();
        // Reverses onRegisterStarted so the user can try again.
        prgRegister.setVisibility(View.INVISIBLE);
        btnRegister.setVisibility(View.VISIBLE);
    }

    //#endregion

    //#region Helper Methods

    private void updateRegisterButton() {
        // Both fields must hold text after trimming. For example, an email with a password of only
        // spaces keeps the button disabled.
        btnRegister.setEnabled(isEmailEntered() && isPasswordEntered());
    }

    private boolean isEmailEntered() {
        return !getEmail().isEmpty();
    }

    private boolean isPasswordEntered() {
        return !getPassword().isEmpty();
    }

    //#endregion

    //#region Field Watcher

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

            // Picks the check that matches the edited field.
            switch (view.getId()) {
                case R.id.edtEmail:
                    isEmailEntered();
                    break;
                case R.id.edtPassword:
                    isPasswordEntered();
                    break;
            }

            // Runs for every watched field, so the button always reflects both fields.
            updateRegisterButton();
        }
    }

    //#endregion

    private ArrayList<String> getTracks() {
        // Called only in onAuthenticated's else branch, where the arguments bundle is known to be
        // non-null.
        return getArguments().getStringArrayList("TRACKS");
    }
}
