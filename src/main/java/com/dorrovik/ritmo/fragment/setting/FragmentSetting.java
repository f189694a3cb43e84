/*
 * Builds the settings menu and routes each row's click to a screen or an action. onCreateView
 * inflates and binds the layout once per host activity. updateMenuVisibility then shows either the
 * login row or the account rows, depending on login state and the stored profile. Most rows open a
 * screen by posting a new fragment on the default EventBus, and logout and the toolbar navigation
 * use the activity's back handling. Resend-email runs a presenter that answers through the
 * ResendEmailView callbacks. A Counter of 8 with a LOCK command is posted on each onCreateView,
 * and a Counter of 0 with UNLOCK when an attached view is destroyed.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.fragment.buy.FragmentBuyReport;
import com.dorrovik.ritmo.fragment.setting.about.FragmentAbout;
import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfileOld;
import com.dorrovik.ritmo.fragment.setting.support.FragmentSupport;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.Action;
import unnamed.AppUtils;
import unnamed.AuthChoiceDialog;
import unnamed.BaseRetainedFragment;
import unnamed.Counter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FontType;
import unnamed.LoadingDialog;
import unnamed.LockCommand;
import unnamed.RitmoPlatform;
import unnamed.ResendEmailPresenter;
import unnamed.ResendEmailView;
import unnamed.SpanUtils;
import unnamed.UserProfile;

/**
 * Settings screen. The inflated view is kept in rootView and reused on later onCreateView calls for the same activity,
 * so layout setup and menu state are built only the first time.
 */
public class FragmentSetting extends BaseRetainedFragment implements View.OnClickListener, ResendEmailView {
    @BindView(R.id.title)
    CustomTextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Host activity the cached rootView was built for; onCreateView compares it with the current
     * one to decide whether the cache is still usable.
     */
    private MainActivity activity;
    private View rootView;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llEditProfile)
    LinearLayout llEditProfile;
    @BindView(R.id.llInvoiceLog)
    LinearLayout llInvoiceLog;
    @BindView(R.id.llDownloads)
    LinearLayout llDownloads;
    @BindView(R.id.llAbout)
    LinearLayout llAbout;
    @BindView(R.id.llSupport)
    LinearLayout llSupport;
    @BindView(R.id.llResendEmail)
    LinearLayout llResendEmail;
    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.sepratorEmail)
    View separatorEmail;
    /**
     * Profile read from AppUtils; its email-verified flag decides whether the resend-email row
     * stays visible.
     */
    private UserProfile accountStatus;

    public FragmentSetting() {
        setStateValue("setting");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A different activity, such as after the retained fragment's activity is recreated, means
        // the cached view belongs to the old one, so it is dropped and rebuilt below.
        if (activity != getActivity()) {
            rootView = null;
        }
        activity = (MainActivity) getActivity();
        // Posted on every onCreateView, even when the cached view is reused; onDestroyView posts
        // the matching Counter(0) and UNLOCK only if the view was attached.
        EventBus.getDefault().post(new Counter(8));
        EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.LOCK));
        // Retaining the instance keeps this fragment through configuration changes; rootView is rebuilt for a new activity.
        setRetainInstance(true);
        if (null == rootView) {
            // Inflated with a null parent so the same view can be attached to each new container;
            // onDestroyView detaches it again so the next onCreateView can return it.
            rootView = inflater.inflate(R.layout.frg_setting, null);
            ButterKnife.bind(this, rootView);
            toolbar.setTitle("");

            title.setText(SpanUtils.createStyledText(activity, "\u062A\u0646\u0638\u06CC\u0645\u0627\u062A", FontType.IRANSANS));

            // The toolbar must be installed as the support action bar before getSupportActionBar
            // is used on the next two lines.
            activity.setSupportActionBar(toolbar);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            toolbar.setNavigationOnClickListener(view -> goBack(view));
            // The profile is read when the view is built and again after login. A null profile counts as
            // unverified, so the resend-email row is shown to a logged-in user.
            accountStatus = AppUtils.getProfile(activity);
            updateMenuVisibility();
        }
        return rootView;
    }

    private void goBack(View view) {
        activity.onBackPressed();
    }


    /**
     * Logged out, only the login row and its separator are shown among the account rows; logged
     * in, edit profile, logout, resend email, downloads and invoices are shown and login is
     * hidden. About and support show in both cases. Listeners are attached only to the rows being
     * shown, and a row hidden later keeps any listener from an earlier call.
     */
    private void updateMenuVisibility() {
        if (!AppUtils.isLoggedIn(activity)) {
            llEditProfile.setVisibility(View.GONE);
            llLogout.setVisibility(View.GONE);
            rootView.findViewById(R.id.sepratorLogout).setVisibility(View.GONE);
            llResendEmail.setVisibility(View.GONE);
            rootView.findViewById(R.id.sepratorEmail).setVisibility(View.GONE);
            llDownloads.setVisibility(View.GONE);
            rootView.findViewById(R.id.sepratorDownloads).setVisibility(View.GONE);
            llInvoiceLog.setVisibility(View.GONE);
            rootView.findViewById(R.id.sepratorInvoiceLog).setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sepratorLogin).setVisibility(View.VISIBLE);
            llLogin.setOnClickListener(this);
        }
        else {
            llEditProfile.setVisibility(View.VISIBLE);
            llLogout.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sepratorLogout).setVisibility(View.VISIBLE);
            llResendEmail.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sepratorEmail).setVisibility(View.VISIBLE);
            llDownloads.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sepratorDownloads).setVisibility(View.VISIBLE);
            llInvoiceLog.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.sepratorInvoiceLog).setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            rootView.findViewById(R.id.sepratorLogin).setVisibility(View.GONE);
            llLogout.setOnClickListener(this);
            llEditProfile.setOnClickListener(this);
            llResendEmail.setOnClickListener(this);
            llDownloads.setOnClickListener(this);
            llInvoiceLog.setOnClickListener(this);
        }
        rootView.findViewById(R.id.sepratorAbout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.sepratorSupport).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.lastView).setVisibility(View.VISIBLE);
        llAbout.setOnClickListener(this);
        llSupport.setOnClickListener(this);
        // Runs after both branches, so it sets the final state of the resend-email row;
        // separatorEmail is the same view as R.id.sepratorEmail looked up above. Hidden when
        // logged out or when a profile exists and reports a verified email.
        if (!AppUtils.isLoggedIn(activity) || (accountStatus != null && accountStatus.isEmailVerified()) ) {
            llResendEmail.setVisibility(View.GONE);
            separatorEmail.setVisibility(View.GONE);
        }
        else {
            llResendEmail.setVisibility(View.VISIBLE);
            separatorEmail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the view from its parent lets the cached rootView be added to a new container
        // later; the Counter(0) and UNLOCK events are sent only when a parent was found.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            EventBus.getDefault().post(new Counter(0));
            EventBus.getDefault().post(new LockCommand(LockCommand.LockAction.UNLOCK));
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        Fragment nextFragment;
        // Rows are matched by view id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.llLogin:{
                try {

                    // The dialog's action re-reads the profile and reruns updateMenuVisibility, so
                    // the same view switches to the logged-in rows without being rebuilt. Any
                    // exception from creating or showing the dialog is printed and swallowed.
                    AuthChoiceDialog.getInstance(getActivity(), new Action() {
                        @Override
                        public void run() {
                            accountStatus = AppUtils.getProfile(activity);
                            updateMenuVisibility();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.llLogout:
                // Clears the login state, then leaves this screen through the activity's back
                // handling.
                AppUtils.logout(activity);
                activity.onBackPressed();
                break;
            case R.id.llEditProfile:{
                Fragment profile =new FragmentProfileOld();
                // Screens are opened by posting a new fragment instance as an event on the default
                // EventBus, not by a fragment transaction in this class.
                EventBus.getDefault().post(profile);
            }
                break;
            case R.id.llInvoiceLog:
                nextFragment = new FragmentBuyReport();
                EventBus.getDefault().post(nextFragment);
                break;

            case R.id.llDownloads:
                nextFragment = FragmentArchive.newInstance(true,0);
                EventBus.getDefault().post(nextFragment);
                break;
            case R.id.llAbout:
                nextFragment = new FragmentAbout();
                EventBus.getDefault().post(nextFragment);
                break;
            case R.id.llSupport:
                nextFragment = new FragmentSupport();
                EventBus.getDefault().post(nextFragment);
                break;
            case R.id.llResendEmail:
                // A new presenter is built for each click; it gets this fragment as its
                // ResendEmailView, whose methods below show the loading dialog and the result
                // toast.
                new ResendEmailPresenter(new RitmoPlatform(activity), this).resendEmail2();
                break;
            default:
                break;

        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.getInstance(activity).show();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(activity).dismiss();
    }

    @Override
    public void onResendEmailResult(boolean success) {
        // A short toast: the first text when the resend succeeded, the second when it failed.
        if(success){
            Toast.makeText(activity, "ارسال مجدد ایمیل فعال سازی با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(activity, "خطا در ارسال مجدد ایمیل فعال سازی", Toast.LENGTH_SHORT).show();
        }
    }




    /**
     * Static entry point to the private handler for the listener class in unnamed.
     */
    public static void onNavigationClick(FragmentSetting fragment, View v) {
        fragment.goBack(v);
    }
}
