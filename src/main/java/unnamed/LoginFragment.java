/*
 * Entry screen of the login flow: it takes a user name, checks it as a mobile number and moves to
 * the next step, or opens registration or password recovery. Each forward move builds the next
 * fragment, pushes it on the host's stack for the current tab, and replaces the container with it
 * under a tag that is also the back-stack name. validateUserName sets loginType as a side effect
 * and openLoginStep reads it, so the check must run before the step opens. onCreate also posts an
 * UNLOCK LockCommand on the EventBus.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseRetainedFragment {

    private MainActivity activity;

    private TextView loginButton, forgotPasswordButton, registerButton;
    private EditText userNameInput;
    /**
     * Set only by validateUserName, and each passing check there sets PHONE_NUMBER. While it is
     * still null, openLoginStep opens nothing.
     */
    private LoginType loginType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateValue("FRAGMENT_LOGIN");
        // Posted each time onCreate runs, including when the fragment is recreated.
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation both decides the outcome and sets loginType. On failure it has
                // already set its own error, which the else branch then replaces with the generic
                // valid-user-name message.
                if (validateUserName(userNameInput.getText().toString())) {
                    // The keyboard is hidden before the next step replaces this view.
                    AppUtils2.hideKeyboard(activity, userNameInput);
                    openLoginStep(userNameInput.getText().toString());
                } else {
                    userNameInput.setError(getString(R.string.error_enter_valid_user_name));
                }
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRegister();
            }
        });

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecoverPassword();
            }
        });
    }

    /**
     * Chooses the next screen from loginType. The email branch passes only the name; the phone
     * branch passes the name with false, "" and false.
     */
    private void openLoginStep(String username) {
        if (loginType == LoginType.EMAIL) {
            LoginWithEmailFragment frg = LoginWithEmailFragment.newInstance(username);
            activity.mStacks.get(activity.mCurrentTab).push(frg);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, frg, "FRAGMENT_LOGIN_EMAIL").addToBackStack("FRAGMENT_LOGIN_EMAIL").
                    commit();

        } else if (loginType == LoginType.PHONE_NUMBER) {
            LoginWithPhoneFragment frg = LoginWithPhoneFragment.newInstance(username,false,"",false);
            activity.mStacks.get(activity.mCurrentTab).push(frg);
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, frg, "FRAGMENT_LOGIN_WITH_PHONE_NUMBER").addToBackStack("FRAGMENT_LOGIN_WITH_PHONE_NUMBER").
                    commit();
        }
    }

    private void openRegister() {
        RegisterFragment frg = new RegisterFragment();
        activity.mStacks.get(activity.mCurrentTab).push(frg);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, frg, "FRAGMENT_REGISTER").addToBackStack("FRAGMENT_REGISTER").
                commit();
    }

    private void openRecoverPassword() {
        RecoverPasswordFragment frg = new RecoverPasswordFragment();
        activity.mStacks.get(activity.mCurrentTab).push(frg);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, frg, "FRAGMENT_RECOVER_PASSWORD").addToBackStack("FRAGMENT_RECOVER_PASSWORD").
                commit();
    }

    // Accepts a mobile number written bare or with the 0, 98 or +98 prefix
    private boolean validateUserName(String input) {
        // Input shorter than 5 characters is rejected first. After that only exact length and
        // prefix pairs pass: 10 characters starting with 9, 11 with 09, 12 with 98, and 13 with
        // +98. Only length and prefix are checked, not the remaining characters. Example:
        // "09123456789" has length 11 and starts with 09, so it passes.
        boolean result = false;
        if (userNameInput.getText() == null || userNameInput.getText().toString().length() < 5) {
            userNameInput.setError(getString(R.string.error_enter_phone_number_or_email));
            userNameInput.requestFocus();
        } else if (input.length() == 10 && input.startsWith("9")) {
            loginType = LoginType.PHONE_NUMBER;
            result = true;
        } else if (input.length() == 11 && input.startsWith("09")) {
            loginType = LoginType.PHONE_NUMBER;
            result = true;
        } else if (input.length() == 12 && input.startsWith("98")) {
            loginType = LoginType.PHONE_NUMBER;
            result = true;
        } else if (input.length() == 13 && input.startsWith("+98")) {
            loginType = LoginType.PHONE_NUMBER;
            result = true;
        } else {
            userNameInput.setError(getString(R.string.error_invalid_phone_number));
            userNameInput.requestFocus();
        }
        return result;
    }

    /**
     * Binds the fields that the click listeners and validateUserName read. onViewCreated calls it
     * before wiring them.
     */
    private void initViews(View view) {
        userNameInput = (EditText) view.findViewById(R.id.edtUserName);
        loginButton = (TextView) view.findViewById(R.id.txtLogin);
        forgotPasswordButton = (TextView) view.findViewById(R.id.txtForgotPassword);
        registerButton = (TextView) view.findViewById(R.id.txtRegister);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned before any view callback, so the navigation helpers can reach mStacks and the
        // fragment manager.
        activity = (MainActivity) context;
    }

    /**
     * Tells openLoginStep which login screen to open.
     */
    enum LoginType {
        EMAIL,
        PHONE_NUMBER
    }
}
