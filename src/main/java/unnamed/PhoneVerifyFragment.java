/*
 * Screen that takes a phone number, checks its length and prefix locally, and sends it in a PATCH
 * to the user endpoint while a loading dialog shows. A success body, read as an AuthModel, goes
 * into a new LoginWithPhoneFragment that is pushed onto the host's current-tab stack and swapped
 * into the container. Error bodies are shown in one or two text dialogs. Every step uses the
 * MainActivity stored in onAttach.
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
import com.dorrovik.ritmo_core.model.auth.AuthModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerifyFragment extends BaseRetainedFragment {
    /**
     * Set in onAttach by a cast, so the host must be a MainActivity or attaching throws
     * ClassCastException.
     */
    private MainActivity activity;
    private EditText phoneInput;
    private TextView submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root view takes no layout parameters from container.
        return inflater.inflate(R.layout.frg_verify_unverified_phone_number, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Hides the host's toolbar; nothing in this class shows it again.
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a valid number the keyboard is hidden before the request; otherwise only an
                // error is set on the field and nothing is sent.
                if (isValidPhoneNumber(phoneInput.getText().toString())) {
                    AppUtils2.hideKeyboard(activity, phoneInput);
                    requestVerificationCode();
                }else {
                    phoneInput.setError(getString(R.string.error_enter_valid_phone_number));
                }
            }
        });
    }

    private void requestVerificationCode() {
        final LoadingDialog2 loadingDialog = new LoadingDialog2(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the body goes out as an empty object.
            jsonObject.put("phone", phoneInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The TypeToken makes the success body parse as an AuthModel, which the cast in onResponse
        // relies on.
        GsonRequest<AuthModel> request = new GsonRequest<>(activity, Request.Method.PATCH, ApiUrls.userUrl, new TypeToken<AuthModel>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onResponse(Object response) {
                handleAuthModel((AuthModel) response);
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            public void handleAuthModel(AuthModel response) {
                loadingDialog.dismiss();
                try {
                    // The number is read from the field again, at the time the response arrives.
                    LoginWithPhoneFragment fragment = LoginWithPhoneFragment.newInstanceWithAuth(phoneInput.getText().toString(), true, AppUtils.getToken(activity), false, response);
                    // Pushing onto the current tab's stack and committing the replace together
                    // keeps the host's stack in step with the fragment manager; one tag names both
                    // the fragment and its back stack entry.
                    activity.mStacks.get(activity.mCurrentTab).push(fragment);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "FRAGMENT_LOGIN_WITH_PHONE_NUMBER").addToBackStack("FRAGMENT_LOGIN_WITH_PHONE_NUMBER").commit();
                } catch (Exception exception) {
                    // Failures are only printed; the loading dialog is already dismissed.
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
                    MessageResponse messageResponse = new Gson().fromJson(resp, new TypeToken<MessageResponse>() {
                    }.getType());
                    if (messageResponse != null && messageResponse.message != null && !messageResponse.message.equals("")) {
                        new TextDialog(activity, messageResponse.message, null).show();
                    }
                    // Any body containing the text phone, such as {"phone":["bad"]}, is also read
                    // as a PhoneResponse and its first entry shown, so two dialogs can appear; an
                    // empty or absent list throws and is only printed.
                    if (resp.contains("phone")) {
                        PhoneResponse phoneResponse = new Gson().fromJson(resp, new TypeToken<PhoneResponse>() {
                        }.getType());
                        new TextDialog(activity, phoneResponse.phone.get(0), null).show();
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

    // Accepts 9xxxxxxxxx, 09xxxxxxxxx, 98xxxxxxxxxx or +98xxxxxxxxxx
    private boolean isValidPhoneNumber(String phoneNumber) {
        // Starts false, so input matching no rule is rejected. For example, 9123456789 (10 chars,
        // starts 9) passes, while 0912345678 (10 chars, starts 0) fails every rule.
        boolean isValid = false;
        // Reads the field itself; the only caller passes the same text, so anything under 3
        // characters fails before the rules.
        if (phoneInput.getText() != null && phoneInput.getText().toString().length() >= 3) {
            if (phoneNumber.length() == 10 && phoneNumber.startsWith("9"))
                isValid = true;
            else if (phoneNumber.length() == 11 && phoneNumber.startsWith("09"))
                isValid = true;
            else if (phoneNumber.length() == 12 && phoneNumber.startsWith("98"))
                isValid = true;
            else if (phoneNumber.length() == 13 && phoneNumber.startsWith("+98"))
                isValid = true;

        }
        return isValid;
    }

    private void bindViews(View view) {
        phoneInput = (EditText) view.findViewById(R.id.edtUserName);
        submitButton = (TextView) view.findViewById(R.id.txtLogin);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

}
