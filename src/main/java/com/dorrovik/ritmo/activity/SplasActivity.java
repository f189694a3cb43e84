/*
 * Splash screen that hides some branding when not on one operator's mobile data, then asks the
 * update-config presenter for server settings. onConfigLoaded stores reporting settings and
 * compares the server version with the installed one. It then shows a mandatory update dialog,
 * shows an optional one whose callback continues, or calls loadApp. loadApp sends the user to
 * MainActivity or AuthenticationActivity after a short delay and finishes the splash.
 */
package com.dorrovik.ritmo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.model.update.UpdateModel;

import unnamed.RequestContext;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ConfigListener;
import unnamed.UpdateConfigPresenter;
import unnamed.UpdateDialog;
import unnamed.UpdateDialogWithIgnore;

public class SplasActivity extends AppCompatActivity implements ConfigListener{

    /**
     * Delay in milliseconds for postDelayed in loadApp.
     */
    private static final long waitForAnimation = 1;
    private Context ctx;

    @BindView(R.id.imgRightel)
    ImageView imgRightel;

    @BindView(R.id.tvDesc)
    CustomTextView tvDesc;

    @BindView(R.id.tvPlus)
    CustomTextView tvPlus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        ButterKnife.bind(SplasActivity.this);
        ctx = SplasActivity.this;

        // Outside Rightel mobile data the splash hides the operator branding.
        if (!AppUtils.isRightelMobile(ctx)) {

            try {

                imgRightel.setVisibility(View.GONE);
                tvPlus.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UpdateConfigPresenter updateConfigPresenter = new UpdateConfigPresenter(new RequestContext(ctx), SplasActivity.this);
        // The result comes back through onConfigLoaded, because this activity is passed as the
        // ConfigListener.
        updateConfigPresenter.loadConfig();
    }




    private void loadApp() {

        try {

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Logged-out users and verified logged-in users both go to MainActivity; only
                    // logged-in, unverified users go to authentication. The splash finishes after
                    // either branch.
                    if ((AppUtils.isLoggedIn(ctx) && AppUtils.getProfile(ctx).isPhoneVerified())
                            || !AppUtils.isLoggedIn(ctx)) {

                        Intent i = new Intent(ctx, MainActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on the back
                        // stack and removes the activities above it, instead of creating another
                        // instance.
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                    } else if (AppUtils.isLoggedIn(ctx) && !AppUtils.getProfile(ctx).isPhoneVerified()) {

                        Intent i = new Intent(ctx, AuthenticationActivity.class);
                        startActivity(i);
                    }
                    finish();
                }
            }, waitForAnimation);

        } catch (Exception e) {

            e.printStackTrace();

            // If scheduling throws, MainActivity is started directly without the login check, and
            // the splash is not finished here.
            Intent i = new Intent(ctx, MainActivity.class);

            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    /**
     * Compares dotted version strings part by part and returns a Comparator-style sign, positive
     * when a is newer. The shorter string is padded with "0", so "2.0" against "2" gives 0. A part
     * that is not an integer falls back to String comparison at that position, so "1.2a" against
     * "1.2b" compares "2a" with "2b" and gives a negative result.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Integer.compare(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public void onConfigLoaded(boolean flag, UpdateModel updateModel) {

        if (flag) {

            try {

                String currentVersion = AppUtils2.getVersion(ctx);
                // This compares dot-separated version components numerically. For example,
                // "1.10" against "1.9" gives a positive result.
                int flag2 = compareVersions(updateModel.getVersion()
                        .getVersion(), currentVersion);

                // Reporting settings are stored before the version check, so they are saved
                // whether or not an update dialog appears. Any exception in this block, such as
                // from a null field in updateModel, is printed and falls back to loadApp.
                AppUtils.setReporterTime(ctx, updateModel.getWs().getInterval());
                AppUtils.setPorterEnabled(updateModel.getWs().is_enable());
                AppUtils.setWebSocketUrl(updateModel.getWs().getWs_address());

                if (flag2 > 0) {

                    // The status is only read when the server version is newer. The mandatory case
                    // never calls loadApp here, so the splash stays open under the dialog. The
                    // optional case continues through the dialog's callback, and any other status
                    // continues at once.
                    switch (updateModel.getVersion().getUpdate_status()) {
                        case "mandatory":
                            // The cast holds because ctx is this activity.
                            UpdateDialog.getInstance((Activity) ctx).show(updateModel);
                            break;
                        case "optional":

                            UpdateDialogWithIgnore.getInstance((Activity) ctx)
                                    .show(updateModel, () -> {

                                        loadApp();
                                    });
                            break;
                        default:
                            loadApp();
                            break;
                    }
                } else {

                    loadApp();
                }

            } catch (Exception e) {

                e.printStackTrace();
                loadApp();
            }
        } else {

            // When loading the config fails, the app continues without stored settings or an
            // update check.
            loadApp();
        }
    }
}
