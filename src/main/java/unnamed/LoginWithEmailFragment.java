/*
 * Second login step for a user name: it shows the name that was entered, asks for a password and
 * posts both to the login endpoint. newInstance stores the name in the arguments, onCreate reads
 * it back, and onViewCreated wires the change, login and forgot-password actions. The reply
 * handling matches the password reset screen: a verified phone finishes the login, otherwise the
 * stored session goes on to phone verification. Errors show the server's detail text, or a retry
 * message when no response arrived.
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

public class LoginWithEmailFragment extends BaseRetainedFragment {

    private EditText passwordInput;
    /**
     * Name taken from the arguments, shown on screen and sent as "username". It is empty if the
     * argument is missing and null if there are no arguments.
     */
    private String email;
    private MainActivity activity;


    /**
     * The name is kept in the arguments so it survives fragment recreation.
     */
    public static LoginWithEmailFragment newInstance(String email) {
        LoginWithEmailFragment frg = new LoginWithEmailFragment();
        frg.setStateValue("Album");
        Bundle bundle = new Bundle();
        bundle.putString("EMAIL", email);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            email = getArguments().getString("EMAIL", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_login_with_email, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        TextView txtPhoneNumber = (TextView) view.findViewById(R.id.txtPhoneNumber);
        // Shows the passed name so the user can check what they typed.
        txtPhoneNumber.setText(email);

        view.findViewById(R.id.txtChangePhoneNumber).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is changed by going back rather than by editing it on this screen.
                activity.onBackPressed();
            }
        });

        view.findViewById(R.id.txtLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read here and sent, while login checks passwordInput again before
                // building the request.
                login(passwordInput.getText().toString());
            }
        });

        view.findViewById(R.id.txtForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens recovery the same way other forward steps do: a push on the current tab's
                // stack, then a replace with a matching back-stack name.
                RecoverPasswordFragment frg = new RecoverPasswordFragment();
                activity.mStacks.get(activity.mCurrentTab).push(frg);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, frg, "FRAGMENT_RECOVER_PASSWORD").addToBackStack("FRAGMENT_RECOVER_PASSWORD").
                        commit();
            }
        });
    }

    /**
     * Rejects an empty password and any password shorter than 6 characters with the same message,
     * before any dialog or request is created. Example: "12345" stops at the length check, while
     * "123456" goes on.
     */
    private void login(String password) {
        if (passwordInput.getText() == null || passwordInput.getText().toString().equals("")) {
            passwordInput.setError(getString(R.string.error_password_min_length));
            passwordInput.requestFocus();
            return;
        }
        if (passwordInput.getText().toString().length() < 6) {
            passwordInput.setError(getString(R.string.error_password_min_length));
            passwordInput.requestFocus();
            return;
        }

        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);

        // The body is {username, password}, with username taken from the email field.
        JSONObject periodObject = new JSONObject();

        try {

            periodObject.put("username", email);
            periodObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A POST to loginUrl whose reply Gson parses into an AuthModel. onStart shows the loading
        // dialog, and both outcomes dismiss it.
        final GsonRequest<AuthModel> request = new GsonRequest<AuthModel>(activity, Request.Method.POST, ApiUrls.loginUrl,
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

            // Both branches store the token and profile, clear the cache and start
            // RegistrationIntentService. Only the verified branch clears the login fragments, logs
            // the analytics event and posts LoginEvent(true), and the unverified branch instead
            // opens PhoneVerifyFragment.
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

                        // A new FragmentProfile is pushed only when the profile tab is current.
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
                        // Added to the tab stack and the manager back stack under one tag, as the
                        // other forward steps are.
                        activity.mStacks.get(activity.mCurrentTab).push(frg);
                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, frg, "FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER").
                                addToBackStack("FRAGMENT_VERIFY_UN_VERIFIED_PHONE_NUMBER").commit();
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is only printed, after the dialog has
                    // been dismissed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Dismissed first, so the dialog closes on every error path, including the early
                // return below.
                loadingDialog.dismiss();
                String responseBody = null;
                try {
                    NetworkResponse response = error.networkResponse;
                    // networkResponse is null when no HTTP response arrived. A connection message
                    // is shown in that case.
                    if (response == null) {
                        TextDialog textDialog = new TextDialog(activity, activity.getString(R.string.err_try_again), null);
                        textDialog.show();
                        return;
                    }
                    // The bytes are decoded with the platform default charset and parsed as a
                    // DetailResponse. Only a non-empty detail is shown, and any parsing exception
                    // is printed without showing a dialog.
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
        // Bearer auth is added only when a non-empty token is already stored.
        if (!AppUtils.getToken(activity).equals(""))
            request.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
        // The body and the parameter must be set before send dispatches the request.
        request.setBody(periodObject.toString());
        request.send();
    }

    private void initViews(View view) {
        // Only the password field is kept. The other views are looked up directly in
        // onViewCreated.
        passwordInput = (EditText) view.findViewById(R.id.edtPassword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast here so the navigation and request code can use MainActivity members. A different
        // host fails at this cast.
        activity = (MainActivity) context;
    }
}
