/*
 * Finishes a password reset: the user enters the code that was sent, a new password and its
 * repeat, and the screen posts them with the reset token to the password reset endpoint.
 * newInstance puts the delivery channel and token in the arguments, onCreate reads them back, and
 * onViewCreated binds the views, picks the description text by channel and wires the button so
 * that validateInputs runs before submitPassword. A successful reply is handled like a login: the
 * returned token and profile are stored, the cache is cleared, the registration service is
 * started, and the user either returns to the app or goes on to phone verification. activity is
 * set in onAttach and used by every network and navigation step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfile;
import com.dorrovik.ritmo.notification.RegistrationIntentService;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends BaseRetainedFragment {

    private EditText codeInput;
    private EditText passwordInput;
    private EditText repeatPasswordInput;
    private TextView loginButton;
    /**
     * Delivery channel taken from the arguments. Only "EMAIL", in any letter case, selects the
     * email description; any other value, including an empty one, gets the phone text.
     */
    private String state;
    /**
     * Reset token taken from the arguments and sent unchanged as "token" in the request body. It
     * is empty when the argument was missing.
     */
    private String token;
    /**
     * Host activity, cast in onAttach. A host that is not a MainActivity fails there with a
     * ClassCastException.
     */
    private MainActivity activity;


    /**
     * The values go into a Bundle rather than fields so the framework can rebuild the fragment
     * with them after recreation.
     */
    public static ChangePasswordFragment newInstance(String state, String token) {
        ChangePasswordFragment frg = new ChangePasswordFragment();
        frg.setStateValue("Album");
        Bundle bundle = new Bundle();
        bundle.putString("STATE", state);
        bundle.putString("TOKEN", token);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated calls a method on state, so it must be set here, which is why the fragment
        // is created through newInstance.
        if (getArguments() != null) {
            state = getArguments().getString("STATE", "");
            token = getArguments().getString("TOKEN", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_change_password, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        // Hides the host toolbar. This screen never shows it again itself.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        if (state.equalsIgnoreCase("EMAIL")) {
            TextView txtLoginDesc = (TextView) view.findViewById(R.id.txtChangePasswordDesc);
            txtLoginDesc.setText(getString(R.string.change_password_email_desc));
        } else {
            TextView txtLoginDesc = (TextView) view.findViewById(R.id.txtChangePasswordDesc);
            txtLoginDesc.setText(getString(R.string.change_password_phone_number_desc));
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission happens only when every check passes. On a failure, validateInputs
                // has already set the error text and the focus.
                if (validateInputs())
                    submitPassword();
            }
        });
    }

    /**
     * Builds the JSON body {code, token, password}, creates a POST GsonRequest that expects an
     * AuthModel, and sends it. The listener shows the loading dialog when the request starts and
     * dismisses it on both response and error.
     */
    private void submitPassword() {

        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);

        JSONObject periodObject = new JSONObject();

        try {
            periodObject.put("code", codeInput.getText().toString());
            periodObject.put("token", token);
            periodObject.put("password", passwordInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final GsonRequest<AuthModel> request = new GsonRequest<AuthModel>(activity, Request.Method.POST, ApiUrls.passwordResetUrl,
                new com.google.gson.reflect.TypeToken<AuthModel>() {
                }.getType(), new ResponseListener() {
            @Override
            public void onResponse(Object o) {
                handleAuthModel((AuthModel) o);
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            // The phone-verified flag decides where the user goes next. Both branches store the
            // token and profile, clear the cache and start RegistrationIntentService with action
            // FROM_LOGIN. Only the verified branch clears the login fragments, sends the
            // User/Login analytics event and posts LoginEvent(true).
            public void handleAuthModel(AuthModel authModel) {
                loadingDialog.dismiss();
                try {
                    if (authModel.is_phone_verified()) {
                        AppUtils.clearLoginFragments(activity);
                        Analytics.getInstance(activity).sendEvent("User", "Login");

                        AppUtils.setToken(activity, authModel.getToken());
                        UserProfile profile = new UserProfile(authModel);
                        AppUtils.setProfile(activity, profile);
                        CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();


                        Intent intent = new Intent(activity, RegistrationIntentService.class);
                        intent.setAction("FROM_LOGIN");
                        activity.startService(intent);

                        EventBus.getDefault().post(new LoginEvent(true));

                        // A fresh FragmentProfile, with "from" set to "fromMainActivity", is
                        // pushed only when the profile tab is current. Other tabs stay as
                        // clearLoginFragments leaves them.
                        if (activity.mCurrentTab == R.id.tab_profile) {
                            FragmentProfile frg = new FragmentProfile();
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "fromMainActivity");
                            frg.setArguments(bundle);
                            activity.pushFragments(activity.mCurrentTab, frg, false, true);

                        }

                    } else {
                        AppUtils.setToken(activity, authModel.getToken());
                        UserProfile profile = new UserProfile(authModel);
                        AppUtils.setProfile(activity, profile);
                        CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();


                        Intent intent = new Intent(activity, RegistrationIntentService.class);
                        intent.setAction("FROM_LOGIN");
                        activity.startService(intent);

                        PhoneVerifyFragment frg = new PhoneVerifyFragment();
                        // The fragment is recorded both in the current tab's own stack and in the
                        // FragmentManager back stack under the same tag, as every forward step of
                        // the login screens does.
                        activity.mStacks.get(activity.mCurrentTab).push(frg);
                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, frg, "FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER").
                                addToBackStack("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER").commit();
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the reply is only printed. The loading
                    // dialog has already been dismissed at that point.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The error body is parsed as a DetailResponse and its detail text is shown in a
                // TextDialog. A missing or empty detail shows nothing, and any exception while
                // reading or parsing the body is printed without showing a dialog.
                loadingDialog.dismiss();
                String responseBody = null;
                try {
                    NetworkResponse response = error.networkResponse;
                    responseBody = new String(response.data);
                    Gson gson = new Gson();
                    DetailResponse detailResponse = gson.fromJson(responseBody,
                            new TypeToken<DetailResponse>() {
                            }.getType());
                    if (detailResponse != null && detailResponse.detail != null && !detailResponse.detail.equals("")) {
                        TextDialog textDialog = new TextDialog(activity, detailResponse.detail, null);
                        textDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The Bearer value is added only when AppUtils holds a non-empty stored token.
        if (!AppUtils.getToken(activity).equals(""))
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        // The body and the parameter are set before send, so the request goes out with both.
        request.setBody(periodObject.toString());
        request.send();
    }

    /**
     * Checks run in order and stop at the first failure, which gets the error text and the focus:
     * empty code, empty password, password of five characters or fewer, then a repeat that differs
     * from the password. Example: password "abc12" has length 5 and fails; "abc123" with repeat
     * "abc123" passes.
     */
    private boolean validateInputs() {
        boolean result = false;
        if (codeInput.getText() == null || codeInput.getText().toString().equals("")) {
            codeInput.setError(getString(R.string.error_enter_code));
            codeInput.requestFocus();
        } else if (passwordInput.getText() == null || passwordInput.getText().toString().equals("")) {
            passwordInput.setError(getString(R.string.error_enter_passsword));
            passwordInput.requestFocus();
        } else if (codeInput.getText() == null || codeInput.getText().length() <= 0) {
            codeInput.setError(getString(R.string.error_password_min_char));
            codeInput.requestFocus();
        } else if (repeatPasswordInput.getText() == null || passwordInput.getText().toString().length() <= 5) {
            passwordInput.setError(getString(R.string.error_password_min_char));
            passwordInput.requestFocus();
        } else if (repeatPasswordInput.getText() == null || !repeatPasswordInput.getText().toString().equals(passwordInput.getText()
                .toString())) {
            repeatPasswordInput.setError(getString(R.string.error_passwords_are_not_the_same));
            repeatPasswordInput.requestFocus();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Binds the fields that the listener and the validation read. onViewCreated calls it first,
     * before wiring the button.
     */
    private void initViews(View view) {
        loginButton = (TextView) view.findViewById(R.id.txtLogin);
        codeInput = (EditText) view.findViewById(R.id.edtSentCode);
        passwordInput = (EditText) view.findViewById(R.id.edtNewCode);
        repeatPasswordInput = (EditText) view.findViewById(R.id.edtRepeatNewCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned here, before onCreate and the view callbacks run, so the network and navigation
        // code can use it.
        activity = (MainActivity) context;
    }

}
