/*
 * Lets the user request a password reset by entering an email address or a phone number.
 * validateUsername checks the input and records whether it is an email or a phone number; only
 * then does requestPasswordReset post the username. On success, the token from the reply and the
 * method name go to a new ChangePasswordFragment, which is pushed onto the current tab's stack and
 * shown in the container. Server errors that carry a detail message are shown in a TextDialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RecoverPasswordFragment extends BaseRetainedFragment {

    /**
     * Set in onAttach; the cast requires a MainActivity host, whose tab stacks and fragment
     * manager are used after a successful request.
     */
    private MainActivity activity;

    private EditText userNameInput;
    private TextView recoverButton;
    /**
     * Set only by a successful validateUsername, which the click handler runs before
     * requestPasswordReset, so it is set by the time the reply arrives.
     */
    private RecoverMethod recoverMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_recover_password, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        recoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click validates the input first, and only a valid entry hides the keyboard
                // and sends the request.
                if (validateUsername(userNameInput.getText().toString())) {
                    AppUtils2.hideKeyboard(activity, userNameInput);
                    requestPasswordReset();
                }
            }
        });

        view.findViewById(R.id.txtBackToRitmo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    private void requestPasswordReset() {
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject params = new JSONObject();
        try {
            // The input is sent exactly as typed; the phone prefixes accepted by validateUsername
            // are not normalized.
            params.put("username", userNameInput.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonRequest<TokenResponse> request = new GsonRequest<>(activity, Request.Method.POST, ApiUrls.passwordForgetUrl, new TypeToken<TokenResponse>() {
        }.getType(), new ResponseListener<TokenResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onResponse(TokenResponse tokenResponse) {
                loadingDialog.dismiss();
                try {
                    // Passes recoverMethod.name(), which is "EMAIL" or "PHONE_NUMBER", together
                    // with the token from the reply.
                    ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.newInstance(recoverMethod.name(), tokenResponse.token);
                    // The new screen is pushed onto the activity's stack for the current tab and
                    // is also added to the fragment manager's back stack under
                    // FRAGMENT_CHANGE_PASSWORD.
                    activity.mStacks.get(activity.mCurrentTab).push(changePasswordFragment);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, changePasswordFragment, "FRAGMENT_CHANGE_PASSWORD").addToBackStack("FRAGMENT_CHANGE_PASSWORD").commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                String responseBody = new String(error.networkResponse.data);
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

    enum RecoverMethod{
        EMAIL,
        PHONE_NUMBER
    }

    /**
     * Checks run in order: text under 3 characters fails; an email-pattern match gives EMAIL;
     * otherwise a phone number is accepted by exact length and prefix: 10 characters starting "9",
     * 11 starting "09", 12 starting "98", or 13 starting "+98". For example, an 11-character entry
     * beginning "09" gives PHONE_NUMBER. Only the length and the prefix are checked, not whether
     * the other characters are digits.
     */
    private boolean validateUsername(String username) {
        if (userNameInput.getText() == null || userNameInput.getText().toString().length() < 3) {
            userNameInput.setError(getString(R.string.error_enter_valid_user_name));
            userNameInput.requestFocus();
            return false;
        } else if (Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
            recoverMethod = RecoverMethod.EMAIL;
            return true;
        } else if (username.length() == 10 && username.startsWith("9")) {
            recoverMethod = RecoverMethod.PHONE_NUMBER;
            return true;
        } else if (username.length() == 11 && username.startsWith("09")) {
            recoverMethod = RecoverMethod.PHONE_NUMBER;
            return true;
        } else if (username.length() == 12 && username.startsWith("98")) {
            recoverMethod = RecoverMethod.PHONE_NUMBER;
            return true;
        } else if (username.length() == 13 && username.startsWith("+98")) {
            recoverMethod = RecoverMethod.PHONE_NUMBER;
            return true;
        } else {
            userNameInput.setError(getString(R.string.login_enter_phone_or_email));
            userNameInput.requestFocus();
            return false;
        }
    }

    private void bindViews(View view) {
        userNameInput = (EditText) view.findViewById(R.id.edtUserName);


        recoverButton = (TextView) view.findViewById(R.id.txtRecoverPassword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }
}
