/*
 * Shows an editable profile form for the signed-in user, or a login prompt when no one is signed
 * in, inside a retained fragment that reuses its view tree for the same activity. The form is
 * filled from AppUtils.getProfile. Saving validates email and phone and hands a ProfileBundle to a
 * ProfileUpdatePresenter, which reports back through showProgressBeforeUpdate and
 * cancelProgressAfterUpdate. The result is moved to the UI thread, then shown, stored through
 * AppUtils and reflected in the header name. Each onCreateView posts a Counter and a LOCK command
 * on EventBus, and Counter(0) and UNLOCK are posted when the view is detached.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.ChangeAvatarActivity;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.common.GeneralErrorModel;

import unnamed.AuthChoiceDialog;
import unnamed.LoadingDialog;
import unnamed.RitmoPlatform;
import unnamed.LockCommand;
import unnamed.Counter;
import unnamed.UserProfile;
import unnamed.BaseRetainedFragment;
import unnamed.OldProfileClickListener;
import unnamed.OldProfileRunnable;
import unnamed.OldProfileUpdateRunnable;
import unnamed.AppUtils;
import unnamed.ImageLoader;
import unnamed.PhoneValidator;
import unnamed.AppUtils2;
import unnamed.SpanUtils;
import unnamed.FontType;
import unnamed.ProfileUpdateAction;
import unnamed.ProfileUpdatePresenter;
import unnamed.VerifyNumberCallback;
import org.greenrobot.eventbus.EventBus;

public class FragmentProfileOld extends BaseRetainedFragment implements View.OnClickListener,VerifyNumberCallback {


    @BindView(R.id.scProfile)
    ScrollView scProfile;

    @BindView(R.id.loggedOut)
    CustomTextView loggedOut;

    @BindView(R.id.loggedOutTitle)
    CustomTextView loggedOutTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imgAvatarProfile)
    ImageView imgAvatarProfile;

    @BindView(R.id.etName)
    CustomEditText etName;
    @BindView(R.id.etFamily)
    CustomEditText etFamily;
    @BindView(R.id.etEmail)
    CustomEditText etEmail;
    @BindView(R.id.etCellPhone)
    CustomEditText etCellPhone;

    @BindView(R.id.btnSave)
    CustomButton btnSave;
    @BindView(R.id.btnCamera)
    CustomButton btnCamera;

    @BindView(R.id.title)
    CustomTextView title;

    @BindView(R.id.name)
    CustomTextView name;

    /**
     * The username from the stored profile, or empty; it is sent as the first value of the
     * ProfileBundle on save.
     */
    private String userId;

    private ProfileUpdateAction presenter;
    private UserProfile userData;
    private MainActivity activity;
    private ProfileBundle profileBundle;

    /**
     * The cached view tree. It is kept across onCreateView calls for the same activity and
     * discarded when a different activity hosts the fragment.
     */
    private View rootView;
    public FragmentProfileOld() {
        super();
        setStateValue("profile");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        // A view built for an earlier activity is dropped and rebuilt. On the first call activity
        // is still null, which also differs from getActivity().
        if (activity != getActivity()) {
            rootView = null;
        }
        activity = (MainActivity) getActivity();
        try {
            // Counter(8) and LOCK are posted on every onCreateView, including when the cached view
            // is reused; onDestroyView posts the counterparts.
            EventBus.getDefault().post(new Counter(8));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
            // The instance is retained and rootView is cached for the same activity, so the same
            // view tree is returned and the setup below is skipped; a new activity gets a new view.
            // Login state is refreshed every time.
            setRetainInstance(true);
            // A new presenter is made on every call and bound to the current activity, even when
            // the view is reused.
            presenter = new ProfileUpdatePresenter(new RitmoPlatform(activity),this);
            if (rootView == null) {

                // Inflate the layout for this fragment
                rootView = inflater.inflate(R.layout.frg_profile_old, null);
                ButterKnife.bind(this, rootView);
                toolbar.setTitle("");
                // The header title is styled with the IRANSANS font through SpanUtils before it is
                // set.
                title.setText(SpanUtils.createStyledText(activity,"ویرایش اطلاعات کاربری", FontType.IRANSANS));
                // The fragment's own toolbar becomes the activity's action bar with an up arrow.
                // Its navigation click goes through OldProfileClickListener, which receives this
                // fragment.
                activity.setSupportActionBar(toolbar);
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                btnSave.setOnClickListener(this);
                btnCamera.setOnClickListener(this);
                toolbar.setNavigationOnClickListener(OldProfileClickListener.create(this));
                loggedOut.setOnClickListener(this);
                loggedOutTitle.setOnClickListener(this);

                // Form fields are filled only when the view is built. onResume refreshes only the
                // avatar, so a reused view keeps the text last shown in its fields.
                bindUserInfo();
            }
            updateLoginState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If setup throws, the catch logs it and returns whatever rootView holds, which may be
        // null.
        return rootView;
    }

    private void navigateBack(View v){
        activity.onBackPressed();
    }
    /**
     * Each null profile field becomes an empty string, so the header always joins first and last
     * name with one space: first "A" with no last name gives "A ". A failure anywhere, such as no
     * stored profile, is logged and leaves the remaining fields unfilled.
     */
    private void bindUserInfo() {
        try {
            userData = AppUtils.getProfile(activity);
            String fullName = (userData.getFirstName() == null ? "" :userData.getFirstName()) + " " + (userData.getLastName() == null ? "" :userData.getLastName());
            name.setText(fullName);
            etName.setText(userData.getFirstName() == null ? "" : userData.getFirstName());
            etFamily.setText(userData.getLastName() == null ? "" : userData.getLastName());
            userId = userData.getUsername() == null ? "" : userData.getUsername();
            etEmail.setText(userData.getEmail() == null ? "" : userData.getEmail());
            etCellPhone.setText(userData.getMobile() == null ? "" : userData.getMobile());
            ImageLoader.getInstance(activity).load(userData.getImageUrl() == null?"":userData.getImageUrl(), imgAvatarProfile, ImageLoader.ImageType.PROFILE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When signed in, the form is shown and both login prompts are hidden; when signed out, it is
     * the reverse. INVISIBLE keeps the hidden views' space in the layout.
     */
    private void updateLoginState() {
        boolean isLoggedIn = AppUtils.isLoggedIn(activity);
        if(isLoggedIn){
            loggedOutTitle.setVisibility(View.INVISIBLE);
            loggedOut.setVisibility(View.INVISIBLE);
            scProfile.setVisibility(View.VISIBLE);
        } else{
            loggedOutTitle.setVisibility(View.VISIBLE);
            loggedOut.setVisibility(View.VISIBLE);
            scProfile.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // The retained rootView must leave its old parent, because an Android view can have only
        // one parent and the next onCreateView returns this same view. The counter reset and
        // UNLOCK are posted only when a parent was found.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loggedOut:
            case R.id.loggedOutTitle:
                // Either login prompt opens the auth choice dialog, with a runnable from
                // OldProfileRunnable that receives this fragment.
                AuthChoiceDialog.getInstance(activity, OldProfileRunnable.create(this)).show();
                break;
            case R.id.btnCamera:
                // The avatar is changed in a separate activity, and onResume reloads the image
                // when the user comes back.
                Intent intent = new Intent(activity, ChangeAvatarActivity.class);
                startActivity(intent);
                break;
            case R.id.btnSave:
                    if (validateInputs()) {
                        try {
                            // Turns the avatar drawable into a bitmap: a BitmapDrawable supplies
                            // its own, and any other drawable is drawn at its intrinsic size onto
                            // a new ARGB_8888 bitmap.
                            Drawable drawable = imgAvatarProfile.getDrawable();
                            Bitmap bitmap = null;
                            if (drawable instanceof BitmapDrawable) {
                                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                                bitmap = bitmapDrawable.getBitmap();
                            } else {
                                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                drawable.draw(canvas);
                            }
                            // The bundle carries userId and the current name, family and email
                            // text; the true argument is passed on to updateProfile.
                            profileBundle = new ProfileBundle(userId, etName.getText().toString(), etFamily.getText().toString(),etEmail.getText().toString());
                            presenter.updateProfile(profileBundle, true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                break;
        }
    }


    private void refreshViews (){
        updateLoginState();
        bindUserInfo();
    }
    /**
     * Re-reads the stored profile so that an avatar changed in ChangeAvatarActivity is shown on
     * return; only the image view is updated here.
     */
    @Override
    public void onResume() {
        super.onResume();
        userData = AppUtils.getProfile(activity);
        ImageLoader.getInstance(activity).load(userData.getImageUrl() == null?"":userData.getImageUrl(), imgAvatarProfile, ImageLoader.ImageType.PROFILE);
    }

    /**
     * Email is checked first, and an email error stops further checks. With a valid email, an
     * empty phone passes and a non-empty one must satisfy PhoneValidator. Example: a valid email
     * with a blank phone returns true, and a valid email with a rejected phone sets the phone
     * error and returns false.
     */
    private boolean validateInputs() {
        boolean isValid = false;
        if (!AppUtils2.isValidEmail(etEmail.getText().toString()))
            etEmail.setError("لطفا یک ایمیل معتبر وارد نمایید");
        else if (!etCellPhone.getText().toString().equals("")) {
            if (PhoneValidator.isValid(etCellPhone.getText().toString()))
                isValid = true;
            else
                etCellPhone.setError("لطفا یک شماره تلفن معتبر وارد نمایید");
        } else
            isValid = true;
        return isValid;
    }

    @Override
    public void showProgressBeforeUpdate() {
        // Disabling save stops a second update from starting while the loading dialog is up;
        // showUpdateResult enables it again.
        btnSave.setEnabled(false);
            LoadingDialog.getInstance(activity).show();
    }

    @Override
    public void cancelProgressAfterUpdate(boolean success, UserInfoModel response,String ex) {
        // The result is posted to the UI thread through OldProfileUpdateRunnable, so the views in
        // showUpdateResult are touched on that thread whichever thread calls this.
        activity.runOnUiThread(OldProfileUpdateRunnable.create(this,success, response,ex));
    }

    /**
     * On success, the returned model becomes the stored profile and the number is marked
     * unverified. On failure, the message from a JSON error body is shown when it parses and has
     * one. A null ex, an ex containing "failed", malformed JSON or a missing message all fall back
     * to the same fixed error toast.
     */
    private void showUpdateResult(boolean success, UserInfoModel response,String ex){
        LoadingDialog.getInstance(activity).dismiss();
        btnSave.setEnabled(true);
        if (success) {
            Toast.makeText(activity, SpanUtils.createStyledText(activity, "اطلاعات کاربری شما به روز رسانی شد", FontType.IRANSANS), Toast.LENGTH_SHORT).show();
            userData = new UserProfile(response);
            String fullName = (userData.getFirstName() == null ? "" :userData.getFirstName()) + " " + (userData.getLastName() == null ? "" :userData.getLastName());
            name.setText(fullName);
            AppUtils.setProfile(activity, userData);
            AppUtils.setNumberVerified(activity, false);
        } else {
            if(ex != null) {
                if (!ex.contains("failed")) {
                    Gson gson = new Gson();
                    GeneralErrorModel exception = null;
                    try {
                        exception = gson.fromJson(ex, GeneralErrorModel.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (exception != null && exception.getMessage() != null) {
                        Toast.makeText(activity, SpanUtils.createStyledText(activity, exception.getMessage(), FontType.IRANSANS), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, SpanUtils.createStyledText(activity, "خطا در بروز رسانی اطلاعات", FontType.IRANSANS), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, SpanUtils.createStyledText(activity, "خطا در بروز رسانی اطلاعات", FontType.IRANSANS), Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity, SpanUtils.createStyledText(activity, "خطا در بروز رسانی اطلاعات", FontType.IRANSANS), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Static entry points to the private refreshViews, navigateBack and showUpdateResult, for code
     * that holds a FragmentProfileOld reference; navigateBack ignores its View argument.
     */
    public static void refreshViewsOf(FragmentProfileOld fragmentProfileOld) {
        fragmentProfileOld.refreshViews();
    }

    public static void navigateBackOf(FragmentProfileOld fragmentProfileOld, View v) {
        fragmentProfileOld.navigateBack(v);
    }

    public static void showUpdateResultOf(FragmentProfileOld fragmentProfileOld, boolean success, UserInfoModel response, String ex) {
        fragmentProfileOld.showUpdateResult(success,response,ex);
    }
}
