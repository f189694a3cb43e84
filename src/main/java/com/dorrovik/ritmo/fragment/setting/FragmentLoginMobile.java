/*
 * Mobile-number sign-in screen: the user types a number, a RegisterPresenter requests a token, and
 * the fragment moves on to FragmentMobileConfirmation. A text watcher enables the send button only
 * for a non-empty number that PhoneValidator accepts. Token and number are stored in SharedPrefs
 * under "mobile_login_token" and "mobile_number", which lets the "already have a code" link reopen
 * confirmation later. That link is visible only while a non-empty token is stored. The progress
 * bar replaces the send button between onRegisterStarted and the result callbacks.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.Context;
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
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import unnamed.RitmoPlatform;
import unnamed.TextDialog;
import unnamed.BaseRetainedFragment;
import unnamed.AppUtils;
import unnamed.SharedPrefs;
import unnamed.PhoneValidator;
import unnamed.AppUtils2;
import unnamed.RegisterAction;
import unnamed.RegisterPresenter;
import unnamed.RegisterCallback;
import org.greenrobot.eventbus.EventBus;

public class FragmentLoginMobile extends BaseRetainedFragment implements RegisterCallback {

    private RegisterAction presenter;

    /**
     * The host activity, captured in onCreateView and used for prefs, dialogs and toasts.
     */
    private Context context;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.prgRegister)
    ProgressBar prgRegister;

    @BindView(R.id.txtAlreadyHaveCode)
    TextView txtAlreadyHaveCode;

    public FragmentLoginMobile() {
        setStateValue("register");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        if (getActivity().findViewById(R.id.toolbar) != null) {
            getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        }
        context = getActivity();
        view = inflater.inflate(R.layout.frg_login_mobile, container, false);
        // Binding comes before the watcher and the visibility update below, because both use bound
        // views.
        ButterKnife.bind(this, view);

        presenter = new RegisterPresenter(new RitmoPlatform(context), this);

        AppUtils.applyTypeface((ViewGroup) view);


        // The send button's enabled state changes only on text edits, so before the first edit it
        // keeps the layout's value.
        edtMobile.addTextChangedListener(new MobileInputWatcher(edtMobile));

        // Reads the stored token each time the view is created, so a token saved on an earlier
        // visit shows the link.
        updateCodeHintVisibility();

        return view;

    }

    @OnClick
    public void register() {
        AppUtils2.hideKeyboard(context, btnSend);
        // Sends the trimmed number to the presenter.
        presenter.registerWithMobile2(getMobileInput());
    }

    @OnClick
    public void goToVerificationPage() {
        String token = SharedPrefs.getString3(context,"mobile_login_token");
        String mobile = SharedPrefs.getString3(context,"mobile_number");
        // A stored token is handed, with the saved number and this fragment's "from", to the
        // confirmation screen via EventBus. With no token, a dialog says no number was entered.
        if (token != null) {
            FragmentMobileConfirmation fragment = new FragmentMobileConfirmation();
            Bundle bundle = new Bundle();
            bundle.putString("TOKEN", token);
            bundle.putString("mobile", mobile);
            bundle.putString("from", getFromSource());
            fragment.setArguments(bundle);
            EventBus.getDefault().post(fragment);
        } else
            new TextDialog(context, context.getString(R.string.you_have_not_entered_your_phone_number), null).show();
    }

    private void updateCodeHintVisibility() {
        String token = SharedPrefs.getString3(context,"mobile_login_token");
        // Null and empty both hide the link. INVISIBLE keeps its space in the layout.
        if (token == null || token.isEmpty())
            txtAlreadyHaveCode.setVisibility(View.INVISIBLE);
        else
            txtAlreadyHaveCode.setVisibility(View.VISIBLE);
    }

    private String getMobileInput() {
        return edtMobile.getText().toString().trim();
    }

    @Override
    public void onRegisterStarted() {
        btnSend.setVisibility(View.INVISIBLE);
        prgRegister.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegistered(boolean result, AuthModel authModel) {
        // Restores the button and hides progress whatever the result. Only a failed result shows
        // the retry toast.
        btnSend.setVisibility(View.VISIBLE);
        prgRegister.setVisibility(View.INVISIBLE);
        if (!result)
            Toast.makeText(context, getString(R.string.err_try_again), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMobileRegistered(String String_token, String MobileNumper) {
        btnSend.setVisibility(View.VISIBLE);
        prgRegister.setVisibility(View.INVISIBLE);
        // Persisted before navigating, so goToVerificationPage can rebuild the same arguments on a
        // later visit.
        SharedPrefs.putString(context, "mobile_login_token", String_token);
        // The stored and passed number is re-read from the input field.
        SharedPrefs.putString(context, "mobile_number", getMobileInput());
        FragmentMobileConfirmation fragment = new FragmentMobileConfirmation();
        Bundle bundle = new Bundle();
        bundle.putString("TOKEN", String_token);
        bundle.putString("mobile", getMobileInput());
        bundle.putString("from", getFromSource());
        fragment.setArguments(bundle);
        // A "from" ending in "fromSplashActivity" replaces the content of rlAuthenticationLayout
        // directly and adds the change to the back stack, so back returns here. Any other value,
        // null included, posts the fragment on EventBus.
        if (getFromSource() != null && getFromSource().endsWith("fromSplashActivity"))
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rlAuthenticationLayout, fragment).addToBackStack((String) null).commit();
        else
            EventBus.getDefault().post(fragment);
    }

    private void updateButtonState() {
        btnSend.setEnabled(isMobileValid());
    }

    private boolean isMobileValid() {
        // The empty check runs first, so PhoneValidator never sees an empty string.
        return !getMobileInput().isEmpty() && PhoneValidator.isValid(getMobileInput());
    }

    public class MobileInputWatcher implements TextWatcher {
        private View view;

        public MobileInputWatcher(View view) {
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
                case R.id.edtMobile:
                    isMobileValid();
                    break;

            }
            // The button state is recomputed after every edit, whatever the switch matched.
            updateButtonState();
        }
    }

    private String getFromSource() {
        // Null-safe: with no arguments, the source is null.
        return getArguments() != null ? getArguments().getString("from") : null;
    }
}
