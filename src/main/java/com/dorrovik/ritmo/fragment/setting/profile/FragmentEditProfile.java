/*
 * Shows and edits the signed-in user's profile. onCreateView inflates the layout, and setup binds
 * the views, configures the activity toolbar and fetches the user from ApiUrls.userUrl; the fetch
 * runs again in onResume. Responses go through bindUserInfo, which fills the fields and stores the
 * model in userInfo, the baseline that save compares against. save sends a PATCH holding only the
 * first name, last name and email that are non-empty and differ from that baseline.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ApiUrls;
import unnamed.AuthErrorHandler;
import unnamed.BaseRetainedFragment;
import unnamed.GsonRequest;
import unnamed.ImageLoader;
import unnamed.ResponseListener;
import unnamed.TextDialog;
import unnamed.UserProfile;

public class FragmentEditProfile extends BaseRetainedFragment {

    /**
     * Set in setup, so it stays null until onCreateView runs; requests, dialogs and the toolbar
     * all use it.
     */
    private MainActivity activity;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * The four fields share one annotation, but FragmentEditProfile_ViewBinding looks each one up
     * by its own id.
     */
    @BindView(R.id.edtName)
    EditText edtEmail, edtLastName, edtMobile, edtName;
    @BindView(R.id.imgAvatarProfile)
    ImageView imgAvatarProfile;

    /**
     * Baseline for save's change check; null until the first GET response arrives or save creates
     * an empty model.
     */
    private UserInfoModel userInfo;

    public FragmentEditProfile() {
        setStateValue("edit_profile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);

        View view = inflater.inflate(R.layout.frg_edit_profile, container, false);
        setup(view);

        return view;
    }

    /**
     * Order matters: activity must be set before setupToolbar and loadUserInfo read it, and bind
     * must run before the avatar listener is attached to imgAvatarProfile.
     */
    private void setup(View view) {
        activity = (MainActivity) getActivity();
        AppUtils.applyTypeface((ViewGroup) view);
        setupToolbar();
        ButterKnife.bind(this, view);
        imgAvatarProfile.setOnClickListener(v -> onAvatarClick(v));

        loadUserInfo();
    }

    private void onAvatarClick(View view) {
        showChangeAvatarDialog();
    }

    /**
     * Reuses the activity's toolbar, which onCreateView made visible, as the support action bar,
     * with an up arrow that calls onBackPressed.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        getActivity().setTitle(R.string.edit_profile);
    }

    private void onBackClick(View view) {
        activity.onBackPressed();
    }

    private void loadUserInfo() {
        // The anonymous TypeToken subclass keeps the generic type so GsonRequest can parse the
        // body into a UserInfoModel.
        Type type = new TypeToken<UserInfoModel>() {
        }.getType();
        GsonRequest r = new GsonRequest(activity, Request.Method.GET, ApiUrls.userUrl, type, new ResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object response) {
                onUserInfoLoaded((UserInfoModel) response);
            }

            @Override
            public void onError(VolleyError error) {
                // The body is logged only when a network response exists; timeouts and connection
                // failures carry none.
                Log.i("LOG", "verify error body is: " + (error.networkResponse != null ? new String(error.networkResponse.data) : null));
                new AuthErrorHandler(error, activity, true);
            }

            public void onUserInfoLoaded(UserInfoModel userInfo) {
                // Any exception while filling the form, such as from a null view field, is printed
                // instead of propagated.
                try {
                    bindUserInfo(userInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The bearer token is added only when a non-empty token is stored; otherwise the request
        // goes out without it.
        if (!AppUtils.getToken(activity).equals(""))
            r.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));

        r.send();
    }


    private void bindUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
        edtName.setText(userInfo.getFirst_name());
        edtLastName.setText(userInfo.getLast_name());
        edtEmail.setText(userInfo.getEmail());
        edtMobile.setText(userInfo.phone);


        // A null image path is passed to ImageLoader as an empty string, so the PROFILE load still
        // runs for the avatar.
        if(userInfo.getImage_path_absolute()==null)
        {
            ImageLoader.getInstance(activity).load("",imgAvatarProfile, ImageLoader.ImageType.PROFILE);

        }else
        {
            ImageLoader.getInstance(activity).load(userInfo.getImage_path_absolute(),imgAvatarProfile, ImageLoader.ImageType.PROFILE);

        }


    }

    @OnClick
    public void save() {
        // With no GET completed yet, a fresh model serves as the baseline that each field is
        // compared against.
        if (userInfo == null) userInfo = new UserInfoModel();
        JSONObject jsonObject = new JSONObject();
        // Counts the fields put into the JSON body; when it stays 0, no request is sent and
        // nothing is shown.
        int changeCount = 0;
        try {
            // Empty first or last names are skipped, so save never clears them; e.g. a loaded
            // 'Sam' edited to 'Sammy' adds first_name and makes changeCount 1, while an unchanged
            // 'Sam' adds nothing.
            if (edtName.getText().toString().length() > 0) {
                if (isChanged(userInfo.getFirst_name(), edtName.getText().toString())) {
                    jsonObject.put("first_name", edtName.getText().toString());
                    changeCount++;
                }
            }
            if (edtLastName.getText().toString().length() > 0) {
                if (isChanged(userInfo.getLast_name(), edtLastName.getText().toString())) {
                    jsonObject.put("last_name", edtLastName.getText().toString());
                    changeCount++;
                }
            }
            // Because of &&, an empty email skips isEmailValid and shows no error; an invalid one
            // is left out while other changed fields are still sent. The mobile field is filled by
            // bindUserInfo but never read here.
            if (!edtEmail.getText().toString().equals("") && isEmailValid()) {
                if (isChanged(userInfo.getEmail(), edtEmail.getText().toString())) {
                    jsonObject.put("email", edtEmail.getText().toString());
                    changeCount++;


                }
            }

            if (changeCount > 0) {
                Type type = new TypeToken<UserInfoModel>() {
                }.getType();
                // The PATCH body holds only the changed keys and is sent with the same token rule
                // as loadUserInfo.
                GsonRequest r = new GsonRequest(activity, Request.Method.PATCH, ApiUrls.userProfileUrl, type, new ResponseListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(Object response) {
                        onUserInfoSaved((UserInfoModel) response);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        if (error.networkResponse != null)
                            new String(error.networkResponse.data);
                        // Every failure shows the same update-error dialog, whatever the status
                        // code.
                        new TextDialog(activity, activity.getString(R.string.error_update_profile), null).show();

                    }

                    public void onUserInfoSaved(UserInfoModel model) {
                        // The returned model refills the form and becomes the new baseline, then
                        // has its phone copied to mob number and is stored through
                        // AppUtils.setProfile before the success dialog appears.
                        bindUserInfo(model);
                        userInfo = model;
                        model.setMob_number(model.phone);
                        UserProfile profile = new UserProfile(model);
                        profile.setEmailVerified(model.is_email_verified());
                        profile = new UserProfile(model);
                        AppUtils.setProfile(activity, profile);
                        new TextDialog(activity, activity.getString(R.string.success_update_profile), null).show();
                    }
                });
                r.setBody(jsonObject.toString());
                if (!AppUtils.getToken(activity).equals(""))
                    r.addParam("Authorization", "Bearer " + AppUtils.getToken(activity));
                r.send();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on each resume; on first display this follows the GET already sent from setup,
        // so two requests go out.
        loadUserInfo();
    }

    /**
     * The confirm text only cancels the dialog; it triggers no avatar change.
     */
    public void showChangeAvatarDialog() {
        Dialog changeAvatarDialog = new Dialog(activity);
        changeAvatarDialog.setContentView(R.layout.dlg_change_avatar);
        TextView txtConfirm = (TextView) changeAvatarDialog.findViewById(R.id.txtConfirm);
        txtConfirm.setOnClickListener(v -> cancelDialog(changeAvatarDialog, v));
        changeAvatarDialog.show();
    }

    private static void cancelDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    private boolean isEmailValid() {

        // An invalid address also puts an error hint on edtEmail.
        if (!AppUtils2.isValidEmail(edtEmail.getText().toString())) {
            edtEmail.setError(getString(R.string.please_enter_valid_email));
            return false;
        }

        return true;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private boolean isChanged(String oldValue, String newValue) {
        // TextUtils.equals treats two nulls as equal: isChanged(null, "a") is true and
        // isChanged("a", "a") is false.
        return !TextUtils.equals(oldValue, newValue);
    }



    /**
     * Static entry points to the private handlers for the listener classes in unnamed.
     */
    public static void handleAvatarClick(FragmentEditProfile fragment, View view) {
        fragment.onAvatarClick(view);
    }

    public static void handleBackClick(FragmentEditProfile fragment, View view) {
        fragment.onBackClick(view);
    }

    public static void onDialogCancelClick(Dialog dialog, View view) {
        cancelDialog(dialog, view);
    }
}
