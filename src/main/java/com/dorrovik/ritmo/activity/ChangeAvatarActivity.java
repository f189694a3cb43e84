/*
 * Lets the user take or pick a new avatar, previews it and saves it to a file that the Done button
 * checks before going further. onCreate binds the views, sets up the toolbar, shows the stored
 * profile image and wires three buttons. The camera and gallery buttons go through
 * isStoragePermissionGranted, which either runs the action at once or keeps it in
 * jobOnRequestPermission until onRequestPermissionsResult reports a grant. onActivityResult passes
 * the picker result to cameraLoader, shows the bitmap and records the saved path in file.
 * Presenter callbacks show and dismiss a shared loading dialog, and on success write the returned
 * image URL into the stored profile.
 */
package com.dorrovik.ritmo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.common.GeneralErrorModel;

import java.io.File;

import unnamed.Action;
import unnamed.RequestContext;
import unnamed.AppUtils;
import unnamed.CameraLoader;
import unnamed.FontType;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;
import android.support.v4.app.ActivityCompat;
import unnamed.ProfileUpdateAction;
import unnamed.ProfileUpdatePresenter;
import unnamed.SpanUtils;
import unnamed.UserProfile;
import unnamed.VerifyNumberCallback;

public class ChangeAvatarActivity extends AppCompatActivity implements VerifyNumberCallback {

    private Context ctx = ChangeAvatarActivity.this;

    @BindView(R.id.btnCamera)
    CustomButton btnCamera;

    @BindView(R.id.btnGallery)
    CustomButton btnGallery;

    @BindView(R.id.btnDone)
    CustomButton btnDone;

    @BindView(R.id.avatar)
    ImageView img;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Handed unchanged to the CameraLoader constructor as its second argument.
     */
    private static final int resizeRatio = 2000;

    private CameraLoader cameraLoader;
    private ProfileUpdateAction updateProfile;
    private ProfileBundle profileBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_avatar);

        ButterKnife.bind(ChangeAvatarActivity.this);

        // This activity is passed as the presenter's VerifyNumberCallback, so progress and result
        // callbacks arrive in showProgressBeforeUpdate and cancelProgressAfterUpdate.
        updateProfile = new ProfileUpdatePresenter(new RequestContext(ctx), ChangeAvatarActivity.this);

        toolbar.setTitle(SpanUtils.createStyledText(ctx, "تغییر تصویر آواتار", FontType.IRANSANS));
        setSupportActionBar(toolbar);
        // getSupportActionBar() only returns the toolbar after setSupportActionBar on the line
        // above; moving these calls before it would throw NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppUtils.setActionBarColor(ctx, getSupportActionBar());
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Assigns the profile field declared further down; field position does not matter inside a
        // method. A null image URL is replaced by an empty string so the loader always gets a
        // non-null value.
        profile = AppUtils.getProfile(ctx);
        ImageLoader.with(ctx)
                .load((profile.getImageUrl() == null ?
                        "" : profile.getImageUrl()), img, ImageLoader.ImageType.PROFILE);

        cameraLoader = new CameraLoader(ChangeAvatarActivity.this, resizeRatio);


        // The same action is passed as a deferred job and also written out in the body. When
        // permission is already held the check returns true and the body runs now. Otherwise it
        // returns false and the job runs later, only if the user grants. Exceptions from
        // openCamera are printed and swallowed, so the screen simply stays as it is.
        btnCamera.setOnClickListener(views -> {

            if (isStoragePermissionGranted(() -> {
                try {
                    cameraLoader.openCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            })) {
                try {
                    cameraLoader.openCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnGallery.setOnClickListener(views -> {

            if (isStoragePermissionGranted(() -> cameraLoader.openGallery("Tunes"))) {
                cameraLoader.openGallery("Tunes");
            }
        });

        btnDone.setOnClickListener(views -> {
            // Done only goes further when a saved avatar file exists and is readable; otherwise it
            // shows a short error toast and returns.
            if (file == null || !file.exists() || !file.canRead()) {

                Toast.makeText(ctx, "خطا در بروزرسانی تصویر", Toast.LENGTH_SHORT).show();
                return;
            }
        });
    }

    /**
     * Null until onActivityResult saves a bitmap successfully; each later successful save replaces
     * it.
     */
    private File file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to cameraLoader whatever its request or result code. If getBitmap
        // then returns null, the load-error toast is shown.
        cameraLoader.handleResult(requestCode, resultCode, data);
        if (cameraLoader.getBitmap() != null) {

            Bitmap bmp = cameraLoader.getBitmap();
            img.setImageBitmap(bmp);

            // When saveBitmap returns false, file keeps its earlier value, which may be null, so
            // Done keeps checking the previous file.
            if (cameraLoader.saveBitmap(bmp, "avatar", "tunes",
                    CameraLoader.COMPRESS_FORMAT, false))

                file = new File(cameraLoader.getFilePath());
            else {

                Toast.makeText(ctx, "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(ctx, "خطا در بارگذاری تصویر", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, but the call still falls through to super.
        if (android.R.id.home == item.getItemId()) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private UserProfile profile;

    @Override
    public void showProgressBeforeUpdate() {
        // Reloads the stored profile into the field before showing the loading dialog.
        profile = AppUtils.getProfile(ctx);
        LoadingDialog.getInstance(ctx).show();
    }

    @Override
    public void cancelProgressAfterUpdate(boolean success,
                                          UserInfoModel model, String errorMessage) {

        // Running inside runOnUiThread keeps the dialog, the toasts and finish on the main thread,
        // whichever thread calls back.
        runOnUiThread(() -> {
            LoadingDialog.getInstance(ctx).dismiss();
            if (success && model != null) {

                // This local shadows the field. The profile is re-read from storage, only its
                // image URL changes, and it is written back before the screen closes.
                UserProfile profile = AppUtils.getProfile(ctx);
                profile.setImageUrl(model.getImage_path_absolute());
                AppUtils.setProfile(ctx, profile);
                finish();
            } else {

                if (errorMessage != null) {

                    // Messages containing "failed" are not parsed. Any other message is parsed as
                    // a JSON GeneralErrorModel, and its message is shown when present. Every other
                    // branch shows the same generic long toast.
                    if (!errorMessage.contains("failed")) {

                        GeneralErrorModel generalErrorModel = new Gson()
                                .fromJson(errorMessage, GeneralErrorModel.class);

                        if (generalErrorModel != null && generalErrorModel.getMessage() != null) {

                            Toast.makeText(ctx, generalErrorModel.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        } else {

                            Toast.makeText(ctx, "خطا در بروزرسانی تصویر",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {

                        Toast.makeText(ctx, "خطا در بروزرسانی تصویر",
                                Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(ctx, "خطا در بروزرسانی تصویر",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Holds at most one pending action; a new permission request overwrites it.
     */
    private Action jobOnRequestPermission;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // Code 1 matches the request made in isStoragePermissionGranted. The job is cleared
            // before it runs, so a repeated callback cannot run it twice, and a denial discards
            // it.
            if (requestCode == 1 && jobOnRequestPermission != null) {
                Action job = jobOnRequestPermission;
                jobOnRequestPermission = null;
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    job.run();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true when the caller may act now. On API 23 and above without
     * WRITE_EXTERNAL_STORAGE, it stores the action, requests the permission with code 1 and
     * returns false.
     */
    public boolean isStoragePermissionGranted(Action jobOnRequestPermission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                this.jobOnRequestPermission = jobOnRequestPermission;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                return false;
            } else {
                return true;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }
}
