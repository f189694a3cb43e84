/*
 * Lets a user enter a mobile number, submit it as a phone update, and then moves to the
 * verification screen. onCreateView hides the host toolbar, binds the layout and creates the
 * update presenter. It also attaches a watcher that enables the send button only for a non-empty
 * number that PhoneValidator accepts. register passes the trimmed number to the presenter, which
 * reports back through the VerifyNumberCallback methods. The "from" argument chooses the
 * navigation after both success and logout, so the fragment must be created with arguments.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;

import unnamed.AppUtils;
import unnamed.BaseRetainedFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppUtils2;
import unnamed.PhoneValidator;
import unnamed.ProfileUpdateAction;
import unnamed.ProfileUpdatePresenter;
import unnamed.RitmoPlatform;
import unnamed.VerifyNumberCallback;

public class FragmentUpdateMobile extends BaseRetainedFragment implements VerifyNumberCallback {
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;
    @BindView(R.id.rlLogout)
    ViewGroup rlLogout;
    private ProfileUpdateAction presenter;
    private Context context;

    public FragmentUpdateMobile() {
        setStateValue("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if((getActivity().findViewById(R.id.toolbar) != null))
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        context = getActivity();
        View view = inflater.inflate(R.layout.frg_login_mobile, container, false);
        ButterKnife.bind(this, view);
        presenter = new ProfileUpdatePresenter(new RitmoPlatform(context), this);
        AppUtils.applyTypeface((ViewGroup) view);
        // After each edit of the number field, the send button's enabled state is recomputed.
        edtMobile.addTextChangedListener(new MobileTextWatcher(edtMobile));
        rlLogout.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Logs out, then navigates by source. From the main activity an authentication fragment is
     * posted; from a playlist this screen is popped first and then one is posted. From the splash
     * activity MainActivity is started with CLEAR_TOP and SINGLE_TOP, and this activity finishes.
     * Any other or missing source only logs out.
     */
    @OnClick
    public void logout() {
        AppUtils.logout(getActivity());
        if (getSource() != null && getSource().equals("fromMainActivity")) {
            Fragment fragment = new FragmentAuthentication();
            Bundle bundle = new Bundle();
            bundle.putString("from", "fromMainActivity");
            fragment.setArguments(bundle);
            EventBus.getDefault().post(fragment);
        } else if (getSource() != null && getSource().equals("fromPlayList")) {
            getActivity().onBackPressed();
            Fragment fragment = new FragmentAuthentication();
            Bundle bundle = new Bundle();
            bundle.putString("from", "fromPlayList");
            fragment.setArguments(bundle);
            EventBus.getDefault().post(fragment);
        } else if (getSource() != null && getSource().equals("fromSplashActivity")) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @OnClick
    public void register() {
        AppUtils2.hideKeyboard(context, btnSend);
        presenter.updatePhone(getMobileText());
    }

    private String getMobileText() {
        return edtMobile.getText().toString().trim();
    }

    @Override
    public void showProgressBeforeUpdate() {
        btnSend.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelProgressAfterUpdate(boolean result,UserInfoModel userInfoModel, String message) {
        btnSend.setVisibility(View.VISIBLE);
        prgRegister.setVisibility(View.INVISIBLE);
        if (result) {
            Fragment fragment = new FragmentMobileVerification();
            Bundle bundle = new Bundle();
            bundle.putString("from", getSource());
            bundle.putString("mobile", getMobileText());
            bundle.putString("TOKEN", getToken());
            bundle.putSerializable("authenticationModel", userInfoModel);
            fragment.setArguments(bundle);
            if (getSource() != null && (getSource().equals("fromMainActivity") || getSource().equals("fromPlayList") || getSource().equals("fromPayment"))) {
                EventBus.getDefault().post(fragment);
            } else if (getSource() != null && getSource().equals("fromSplashActivity")) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rlAuthenticationLayout, fragment)
                        .addToBackStack((String) null).commit();
            }
        } else {
            Toast.makeText(context, getString(R.string.err_try_again) + message, Toast.LENGTH_SHORT).show();
        }
    }


    private void updateSendButton() {
        btnSend.setEnabled(isMobileValid());
    }

    /**
     * True only for a non-empty trimmed number that PhoneValidator accepts; an exception thrown
     * during validation counts as invalid.
     */
    private boolean isMobileValid() {
        boolean result = false;
        try {
            if (!(getMobileText().isEmpty())) {
                if (PhoneValidator.isValid(getMobileText()))
                    result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Bound to one view; every text change ends in updateSendButton, which re-runs the validation.
     */
    public class MobileTextWatcher implements TextWatcher {

        private View targetView;

        public MobileTextWatcher(View view) {
            this.targetView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            switch (targetView.getId()) {
                case R.id.edtMobile:
                    isMobileValid();
                    break;
            }
            updateSendButton();
        }

    }

    private String getSource() {
        // getArguments() must be non-null; a missing "from" key returns null, and every caller
        // checks for null before comparing.
        return getArguments().getString("from");
    }

    private String getToken() {
        return AppUtils.getToken(context);
    }
}
