/*
 * Registration screen: a phone number is checked locally, with errors set on the field, then
 * POSTed as JSON to the register endpoint while a loading dialog shows. The token in the response
 * is stored and handed, with the number, to a new LoginWithPhoneFragment that is pushed onto the
 * host's current-tab stack and swapped into the container. An error body's detail text is shown in
 * a dialog, and the login button leaves through the activity's back handling.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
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

public class RegisterFragment extends BaseRetainedFragment {
    /**
     * Set in onAttach by a cast, so the host must be a MainActivity or attaching throws
     * ClassCastException.
     */
    private MainActivity activity;
    private EditText phoneInput;
    private TextView registerButton;
    private TextView loginButton;
    /**
     * Holds the token from the latest successful registration response; null until one arrives.
     */
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_register, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Hides the host's toolbar; nothing in this class shows it again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On invalid input nothing is sent; isValidPhoneNumber has already set the error
                // and focus.
                if (isValidPhoneNumber(phoneInput.getText().toString())) {
                    requestRegistration();
                }
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }


    private void requestRegistration() {
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phoneInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Success bodies parse as a TokenResponse, matching the cast in onResponse.
        GsonRequest<TokenResponse> request = new GsonRequest<>(activity, Request.Method.POST, ApiUrls.registerUrl, new TypeToken<TokenResponse>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onResponse(Object response) {
                handleTokenResponse((TokenResponse) response);
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            public void handleTokenResponse(TokenResponse response) {
                loadingDialog.dismiss();
                try {
                    // Stored before navigating, so it stays set even if building the next screen
                    // throws.
                    token = response.token;
                    // The number is read from the field again, at the time the response arrives.
                    LoginWithPhoneFragment fragment = LoginWithPhoneFragment.newInstance(phoneInput.getText().toString(), false, token, true);
                    // Pushing onto the current tab's stack and committing the replace together
                    // keeps the host's stack in step with the fragment manager; one tag names both
                    // the fragment and its back stack entry.
                    activity.mStacks.get(activity.mCurrentTab).push(fragment);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "FRAGMENT_LOGIN_WITH_PHONE_NUMBER").addToBackStack("FRAGMENT_LOGIN_WITH_PHONE_NUMBER").commit();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Dismissed first so every error path, including the early return, closes it.
                loadingDialog.dismiss();
                // Connection failures carry no server response to show
                if (error.networkResponse == null) {
                    return;
                }
                String resp = new String(error.networkResponse.data);
                try {
                    DetailResponse detailResponse = new Gson().fromJson(resp, new TypeToken<DetailResponse>() {
                    }.getType());
                    // Only a non-empty detail field is shown; any other error body shows nothing.
                    if (detailResponse != null && detailResponse.detail != null && !detailResponse.detail.equals("")) {
                        new TextDialog(activity, detailResponse.detail, null).show();
                    }
                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
        });
        // The Authorization parameter, Bearer followed by the token, is added only when a stored
        // token exists.
        if (!AppUtils.getToken(activity).equals("")){
            request.addParam("Authorization","Bearer "+AppUtils.getToken(activity));
        }
        request.setBody(jsonObject.toString());
        request.send();

    }

    // Accepts 9xxxxxxxxx, 09xxxxxxxxx, 98xxxxxxxxxx or +98xxxxxxxxxx and marks the field otherwise
    private boolean isValidPhoneNumber(String phoneNumber) {
        // Starts true, and each failing branch sets it false together with an error message and
        // focus, so the caller reports nothing itself.
        boolean isValid = true;
        // Under 3 characters, including an empty field, gets the enter-your-number error; longer
        // input goes through the format rules.
        if (phoneInput.getText() != null && phoneInput.getText().toString().length() >= 3) {
            // For example, 12345 (5 chars) matches no rule and gets the valid-number error, while
            // 09123456789 (11 chars, starts 09) passes.
            if (phoneNumber.length() == 10 && phoneNumber.startsWith("9"))
                isValid = true;
            else if (phoneNumber.length() == 11 && phoneNumber.startsWith("09"))
                isValid = true;
            else if (phoneNumber.length() == 12 && phoneNumber.startsWith("98"))
                isValid = true;
            else if (phoneNumber.length() == 13 && phoneNumber.startsWith("+98"))
                isValid = true;
            else {
                phoneInput.setError(getString(R.string.error_register_enter_valid_phone_number));
                phoneInput.requestFocus();
                isValid = false;
            }

        } else {
            phoneInput.setError(getString(R.string.error_register_enter_your_phone_number));
            phoneInput.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Runs first in onViewCreated because the listener setup needs these views; txtLogin here is
     * the back button, txtRegister submits.
     */
    private void bindViews(View view) {
        phoneInput = (EditText) view.findViewById(R.id.edtUserName);
        registerButton = (TextView) view.findViewById(R.id.txtRegister);
        loginButton = (TextView) view.findViewById(R.id.txtLogin);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

}
