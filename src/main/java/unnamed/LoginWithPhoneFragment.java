/*
 * Drives the second step of phone-based sign-in, where the user types either a password or a
 * texted code for the phone number passed in through the arguments. Three modes come from the
 * arguments. Force mode sends a code with a PATCH to the user endpoint and confirms it, register
 * mode sends and confirms a registration code, and plain mode offers password login or a login
 * code whose server token is kept in the token field. Each request builds a JSON body and shows a
 * LoadingDialog2 while it runs. On login success the fragment stores a token and profile, clears
 * the cache, starts RegistrationIntentService and posts a LoginEvent. codeSent and a single resend
 * countdown decide what the buttons do.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

public class LoginWithPhoneFragment extends BaseRetainedFragment {

    /**
     * Set in onAttach by casting the host context, so this fragment must live in a MainActivity;
     * every request, dialog and navigation step here uses it.
     */
    private MainActivity activity;


    /**
     * phoneNumber is shown on screen and sent as the phone or username. token starts from the
     * arguments, is replaced by the reply of requestVerificationCode, is sent back with the code
     * in submitVerificationCode, and is saved as the session token in loginWithCode.
     */
    private String phoneNumber,token;
    /**
     * Becomes true once a code request succeeds, or right away in register or force mode. After
     * that the login button submits a code instead of a password, and taps on sendCodeText do
     * nothing.
     */
    private boolean codeSent = false;
    /**
     * Passed to the CountDownTimer as its full length: the first tick, at 179000 ms left, gives
     * 179 s, which is 2 minutes and 59 seconds, shown as "02: 59".
     */
    private int timerDuration =180000; // 3 minutes in milliseconds
    private int retryCount = 0;
    /**
     * Read from IS_FORCE; in every click handler it is checked before isRegister, so it wins when
     * both are set.
     */
    private boolean forceLogin;
    /**
     * Filled only through newInstanceWithAuth; loginWithCode builds the stored profile from it.
     */
    private AuthModel authModel;


    private EditText passwordField;
    private TextView timerText,sendCodeText,resendButton;


    /**
     * timerRunning makes startResendCountdown ignore calls while a countdown is active.
     * resendTimer is kept so onDestroyView can cancel it.
     */
    private boolean isRegister = false;
    private boolean timerRunning = false;
    private CountDownTimer resendTimer;

    /**
     * Puts the mode flags into the arguments so that onCreate can read them back after the
     * fragment is recreated. No AUTH_MODEL key is set, so authModel ends up null.
     */
    public static LoginWithPhoneFragment newInstance(String p,boolean force,String token,boolean isRegister) {
        LoginWithPhoneFragment f = new LoginWithPhoneFragment();
        // The state value set here is overwritten in onCreate.
        f.setStateValue("Album");
        Bundle b = new Bundle();
        b.putString("PHONE_NUMBER", p);
        b.putBoolean("IS_FORCE", force);
        b.putString("TOKEN", token);
        b.putBoolean("REGISTER", isRegister);
        f.setArguments(b);
        return f;
    }

    /**
     * Same as newInstance, but also stores the AuthModel; putSerializable requires it to be
     * Serializable. loginWithCode relies on this model to build the user profile.
     */
    public static LoginWithPhoneFragment newInstanceWithAuth(String p, boolean force, String token, boolean isRegister, AuthModel authModel) {
        LoginWithPhoneFragment f = new LoginWithPhoneFragment();
        f.setStateValue("Album");
        Bundle b = new Bundle();
        b.putString("PHONE_NUMBER", p);
        b.putBoolean("IS_FORCE", force);
        b.putString("TOKEN", token);
        b.putBoolean("REGISTER", isRegister);
        b.putSerializable("AUTH_MODEL", authModel);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStateValue("FRAGMENT_LOGIN_WITH_PHONE_NUMBER");
        // getString with a default returns that default for a missing or null value, so
        // phoneNumber and token are never null once arguments exist.
        if(getArguments()!=null) {
            phoneNumber = getArguments().getString("PHONE_NUMBER", "");
            forceLogin = getArguments().getBoolean("IS_FORCE", false);
            token = getArguments().getString("TOKEN", "");
            isRegister=getArguments().getBoolean("REGISTER", false);
            authModel=(AuthModel) getArguments().getSerializable("AUTH_MODEL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        return inflater.inflate(R.layout.frg_login_with_phone_number, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Hides the host activity's toolbar; nothing in this fragment shows it again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        // Register and force modes start as if a code had already been sent: the label changes,
        // the resend button appears and the countdown starts. The login button then goes straight
        // to code submission.
        if(isRegister||forceLogin) showCodeSent();
        ((TextView) view.findViewById(R.id.txtPhoneNumber)).setText(phoneNumber);
        view.findViewById(R.id.txtChangePhoneNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the number just leaves this screen through the activity's back
                // handling.
                activity.onBackPressed();
            }
        });

        // The order of the checks matters: forceLogin first, then isRegister, then codeSent. Only
        // plain mode with no code requested falls through to password login, and that path checks
        // the password length first.
        view.findViewById(R.id.txtLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceLogin) {
                    loginWithCode();
                } else if(isRegister){
                    submitVerificationCode();
                }else if (codeSent) {
                    submitVerificationCode();
                } else if (validatePassword()) {
                    loginWithPassword();
                }
            }
        });

        // Ignored once codeSent is true, so repeated taps cannot request another code. Further
        // codes are only requested through resendButton.
        sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!codeSent) {
                    if (forceLogin) {
                        sendOneTimePassword();
                    } else if(isRegister){
                        sendRegisterCode();
                    }else {
                        requestVerificationCode();
                    }
                }
            }
        });

        // Calls the same sender as sendCodeText but without the codeSent check.
        // startResendCountdown keeps this button disabled while the countdown runs.
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceLogin) {
                    sendOneTimePassword();
                } else if(isRegister){
                    sendRegisterCode();
                }else {
                    requestVerificationCode();
                }
            }

        });
    }

    /**
     * Returns true only when the text has at least 6 characters. For example, a 5-character entry
     * sets the min-length error, moves focus to the field and returns false.
     */
    private boolean validatePassword() {
        boolean isValid = false;
        if (passwordField.getText() == null) {
            passwordField.setError(getString(R.string.error_fill_password));
            passwordField.requestFocus();
        } else if (passwordField.getText() != null && passwordField.getText().toString().length() >= 6) {
            isValid = true;
        } else {
            passwordField.setError(getString(R.string.error_password_min_length));
            passwordField.requestFocus();
        }
        return isValid;
    }

    /**
     * Asks the server to text a registration code to phoneNumber. On success it only switches the
     * screen to code-sent mode, and it does nothing outside register mode.
     */
    private void sendRegisterCode(){
        if(!isRegister){
            return;
        }
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phoneNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<Object> request = new GsonRequest<>(activity, Request.Method.POST, ApiUrls.registerUrl, new TypeToken<Object>() {}.getType(), new ResponseListener<Object>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(Object object) {
                loadingDialog.dismiss();
                try {
                    showCodeSent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                // errorBody returns "" when no HTTP response came back; Gson parses "" to null, so
                // no dialog is shown.
                String responseBody = errorBody(error);
                try{

                    DetailResponse message = new Gson().fromJson(responseBody, new TypeToken<DetailResponse>(){}.getType());
                    if(message!=null&&message.detail!=null&&!message.detail.equals("")) {
                        TextDialog dialog = new TextDialog(activity, message.detail, null);
                        dialog.show();
                    }
                    // A body containing "phone" is also parsed as a per-field message list, and
                    // its first phone message is shown, possibly as a second dialog after the
                    // detail one.
                    if(responseBody.contains("phone")){
                        PhoneResponse msg = new Gson().fromJson(responseBody, new TypeToken<PhoneResponse>(){}.getType());
                        TextDialog dialog = new TextDialog(activity, msg.phone.get(0), null);
                        dialog.show();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        // The Authorization header is added only when a token is already saved; the same check
        // comes before every request in this class.
        if (!AppUtils.getToken(activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        request.setBody(params.toString());
        request.send();
    }

    /**
     * Confirms the typed code in force mode. Empty input returns without setting an error on the
     * field.
     */
    private void loginWithCode(){
        if(passwordField.getText()==null||passwordField.getText().toString().equals("")){
            return;
        }
        if(!forceLogin){
            return;
        }
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("code", passwordField.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<Object> request = new GsonRequest<>(activity, Request.Method.POST, ApiUrls.phoneConfirmUrl, new TypeToken<Object>() {}.getType(), new ResponseListener<Object>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(Object object) {
                loadingDialog.dismiss();
                try {
                    AppUtils.getToken(activity);
                    Analytics.getInstance(activity).track("User", "Login");
                    // Saves the token field from the arguments, because this request's reply is
                    // read only as a plain Object.
                    AppUtils.setToken(activity, token);
                    // The profile comes from the AuthModel given at creation and is marked as
                    // phone-verified once the server accepts the code.
                    UserProfile userProfile = new UserProfile(authModel);
                    userProfile.setPhoneVerified(true);
                    AppUtils.setProfile(activity, userProfile);

                    // Runs after the new token and profile are stored, so the cache is emptied for
                    // the new session.
                    CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();
                    Intent intent = new Intent(activity, RegistrationIntentService.class);
                    intent.setAction("FROM_LOGIN");
                    activity.startService(intent);
                    // The LoginEvent goes to any subscriber on the default EventBus. Only when the
                    // profile tab is current is a new FragmentProfile, tagged
                    // from=fromMainActivity, pushed onto that tab.
                    EventBus.getDefault().post(new LoginEvent(true));
                    if(activity.mCurrentTab == R.id.tab_profile){
                        FragmentProfile fragmentProfile=new FragmentProfile();
                        Bundle bundle=new Bundle();
                        bundle.putString("from" ,"fromMainActivity");
                        fragmentProfile.setArguments(bundle);
                        activity.pushFragments(activity.mCurrentTab , fragmentProfile ,false, true);
                    }else {
                        String bearer = AppUtils.getToken(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                String responseBody = errorBody(error);
                try{
                    MessageResponse message = new Gson().fromJson(responseBody, new TypeToken<MessageResponse>(){}.getType());

                    if(message!=null&&message.message!=null&&!message.message.equals("")) {
                        TextDialog dialog = new TextDialog(activity, message.message, null);
                        dialog.show();
                    }
                    if(responseBody.contains("phone")){
                        PhoneResponse msg = new Gson().fromJson(responseBody, new TypeToken<PhoneResponse>(){}.getType());
                        TextDialog dialog = new TextDialog(activity, msg.phone.get(0), null);
                        dialog.show();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        if (!AppUtils.getToken(activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        request.setBody(params.toString());
        request.send();
    }

    /**
     * Password login sends phoneNumber as the username. Unlike loginWithCode, the AuthModel in the
     * reply supplies both the token and the profile.
     */
    private void loginWithPassword() {
        if (passwordField.getText() == null || passwordField.getText().toString().equals("")) {
            passwordField.setError(getString(R.string.error_enter_valid_password));
            passwordField.requestFocus();
            return;
        }
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("username", phoneNumber);
            params.put("password", passwordField.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<AuthModel> request = new GsonRequest<>(activity, Request.Method.POST, ApiUrls.loginUrl, new TypeToken<AuthModel>() {
        }.getType(), new ResponseListener<AuthModel>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(AuthModel authModel) {

                loadingDialog.dismiss();
                try {
                    AppUtils.getToken(activity);
                    Analytics.getInstance(activity).track("User", "Login");
                    AppUtils.setToken(activity, authModel.getToken());
                    UserProfile userProfile = new UserProfile(authModel);
                    AppUtils.setProfile(activity, userProfile);

                    CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();
                    Intent intent = new Intent(activity, RegistrationIntentService.class);
                    intent.setAction("FROM_LOGIN");
                    activity.startService(intent);
                    EventBus.getDefault().post(new LoginEvent(true));
                    if(activity.mCurrentTab == R.id.tab_profile){
                        FragmentProfile fragmentProfile=new FragmentProfile();
                        Bundle bundle=new Bundle();
                        bundle.putString("from" ,"fromMainActivity");
                        fragmentProfile.setArguments(bundle);
                        activity.pushFragments(activity.mCurrentTab , fragmentProfile ,false, true);
                    }else {
                        String bearer = AppUtils.getToken(activity);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Only the detail message is shown here; there is no handling of per-field phone
                // messages.
                loadingDialog.dismiss();
                String responseBody = errorBody(error);
                try {
                    DetailResponse message = new Gson().fromJson(responseBody, new TypeToken<DetailResponse>() {
                    }.getType());
                    if (message != null && message.detail != null && !message.detail.equals("")) {
                        TextDialog dialog = new TextDialog(activity, message.detail, null);
                        dialog.show();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        if (!AppUtils.getToken(activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        request.setBody(params.toString());
        request.send();
    }

    /**
     * Sends the typed code together with token: to the registration confirm URL in register mode,
     * otherwise to the login OTP confirm URL, whose token came from requestVerificationCode. The
     * error shown for an empty field also depends on the mode.
     */
    private void submitVerificationCode() {
        if (passwordField.getText() == null || passwordField.getText().toString().equals("")) {
            String emptyMsg = isRegister ? getString(R.string.error_register_enter_verification_code) : getString(R.string.error_enter_password);
            passwordField.setError(emptyMsg);
            passwordField.requestFocus();
            return;
        }

        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("code", passwordField.getText().toString());
            params.put("token", token);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl;
        if(isRegister){
            String msgError =getString(R.string.error_register_enter_verification_code);
            postUrl = ApiUrls.registerConfirmUrl;
            // Calls showCodeSent again. startResendCountdown ignores this while a timer is still
            // running, but starts a new countdown if the earlier one has finished.
            showCodeSent();
        }else {
            String msgError =getString(R.string.error_enter_password);
            postUrl = ApiUrls.loginOtpConfirmUrl ;
        }

        GsonRequest<AuthModel> request = new GsonRequest<>(activity, Request.Method.POST, postUrl, new TypeToken<AuthModel>() {
        }.getType(), new ResponseListener<AuthModel>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(AuthModel authModel) {
                loadingDialog.dismiss();
                try {
                    // Makes the activity's bottom bar visible again, if it is hidden, before the
                    // login is stored.
                    if(activity.bottomBar.getVisibility()==View.GONE)
                        activity.bottomBar.setVisibility(View.VISIBLE);
                    AppUtils.getToken(activity);
                    Analytics.getInstance(activity).track("User", "Login");
                    AppUtils.setToken(activity, authModel.getToken());
                    UserProfile userProfile = new UserProfile(authModel);
                    AppUtils.setProfile(activity, userProfile);
                    CacheProvider.getInstance(new RitmoPlatform(activity)).clearCache();
                    Intent intent = new Intent(activity, RegistrationIntentService.class);
                    intent.setAction("FROM_LOGIN");
                    activity.startService(intent);
                    EventBus.getDefault().post(new LoginEvent(true));
                    if(activity.mCurrentTab == R.id.tab_profile){
                        FragmentProfile fragmentProfile=new FragmentProfile();
                        Bundle bundle=new Bundle();
                        bundle.putString("from" ,"fromMainActivity");
                        fragmentProfile.setArguments(bundle);
                        activity.pushFragments(activity.mCurrentTab , fragmentProfile ,false, true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                String responseBody = errorBody(error);
                try {
                    DetailResponse message = new Gson().fromJson(responseBody, new TypeToken<DetailResponse>() {
                    }.getType());
                    TextDialog dialog = new TextDialog(activity, message.detail, null);
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        if (!AppUtils.getToken(activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        request.setBody(params.toString());
        request.send();
    }

    /**
     * Puts the screen into code-sent mode and is called directly in register and force modes.
     * sendOneTimePassword and requestVerificationCode repeat the same four steps inline.
     */
    private void showCodeSent() {
        sendCodeText.setText(getString(R.string.verification_code_sent));
        codeSent = true;
        resendButton.setVisibility(View.VISIBLE);
        startResendCountdown();
    }

    /**
     * Code request for force mode: a PATCH of the phone number to the user endpoint, sent with the
     * saved bearer token. The AuthModel in the reply is not read; success only switches to
     * code-sent mode.
     */
    private void sendOneTimePassword() {
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phoneNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<AuthModel> request = new GsonRequest<>(activity, Request.Method.PATCH, ApiUrls.userUrl, new TypeToken<AuthModel>() {}.getType(), new ResponseListener<AuthModel>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(AuthModel authModel) {
                loadingDialog.dismiss();
                try {
                    sendCodeText.setText(getString(R.string.verification_code_sent));
                    codeSent = true;
                    resendButton.setVisibility(View.VISIBLE);
                    startResendCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                String responseBody = errorBody(error);
                try{
                    DetailResponse message = new Gson().fromJson(responseBody, new TypeToken<DetailResponse>(){}.getType());
                    if(message!=null&&message.detail!=null&&!message.detail.equals("")) {
                        TextDialog dialog = new TextDialog(activity, message.detail, null);
                        dialog.show();
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        if (!AppUtils.getToken(activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        request.setBody(params.toString());
        request.send();
    }

    /**
     * Code request for plain mode: the token in the reply replaces the token field, and
     * submitVerificationCode must send it back along with the code.
     */
    private void requestVerificationCode() {
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("phone", phoneNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<TokenResponse> request = new GsonRequest<>(activity, Request.Method.POST, ApiUrls.loginOtpUrl, new TypeToken<TokenResponse>() {}.getType(), new ResponseListener<TokenResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(TokenResponse tokenResponse) {
                loadingDialog.dismiss();
                try {
                    token = tokenResponse.token;
                    sendCodeText.setText(getString(R.string.verification_code_sent));
                    codeSent = true;
                    resendButton.setVisibility(View.VISIBLE);
                    startResendCountdown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                String responseBody = errorBody(error);
                try{
                    DetailResponse message = new Gson().fromJson(responseBody, new TypeToken<DetailResponse>(){}.getType());
                    if(message!=null&&message.detail!=null&&!message.detail.equals("")) {
                        TextDialog dialog = new TextDialog(activity, message.detail, null);
                        dialog.show();
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
        if (!AppUtils.getToken(activity).equals("")) {
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        }
        request.setBody(params.toString());
        request.send();
    }

    /**
     * Only one countdown runs at a time. The timerRunning flag makes repeated calls no-ops until
     * onFinish or onDestroyView clears it.
     */
    private void startResendCountdown() {
        if (timerRunning) {
            return;
        }

        timerRunning = true;
        timerText.setVisibility(View.VISIBLE);
        resendButton.setEnabled(false);

        resendTimer = new CountDownTimer(timerDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 125000 ms left this gives 125 s, that is 2 minutes and 5 seconds, shown as
                // "02: 05".
                long minutes = millisUntilFinished / 1000 / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                timerText.setText(String.format("%02d", minutes) + ": " + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the next code-sent step start a new countdown, and the
                // resend button can be tapped again.
                timerRunning = false;
                timerText.setText("00:00");
                resendButton.setEnabled(true);
            }
        }.start();
    }

    private void bindViews(View view) {
        // This one edtUserName field takes either the password or the code, depending on the mode.
        passwordField = (EditText) view.findViewById(R.id.edtUserName);
        sendCodeText = (TextView) view.findViewById(R.id.txtSendOneTimePassword);
        timerText = (TextView) view.findViewById(R.id.txtTimer);
        resendButton = (TextView) view.findViewById(R.id.txtResendCodeAgain);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to the text views of a destroyed view. Resetting the
        // flag lets the countdown start again when the view is recreated.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        timerRunning = false;
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a MainActivity.
        activity = (MainActivity) context;
    }

    /**
     * The body of the error's response, or "" when no HTTP response arrived.
     */
    private static String errorBody(VolleyError error) {
        return error.networkResponse != null ? new String(error.networkResponse.data) : "";
    }
}
