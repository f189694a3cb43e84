package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * One lookup each serves as field and click target for the login and create-account buttons. The
 * forgot-password link is a click target only.
 */
public class FragmentLoginOld_ViewBinding<T extends FragmentLoginOld> implements Unbinder {

    protected T target;
    private View viewLogin;
    private View viewCreateNewAccount;
    private View viewForgotPassword;

    public FragmentLoginOld_ViewBinding(final T target, View source) {

        this.target = target;

        View view;


        // Both inputs must be bound before onCreateView attaches watchers to them, which is why
        // ButterKnife.bind runs first there.
        target.edtEmail = ViewFinder.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtPassword = ViewFinder.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);

        view = ViewFinder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
        target.btnLogin = ViewFinder.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.btnCreateNewAccount, "field 'btnCreateNewAccount' and method 'loadRegisterPage'");
        target.btnCreateNewAccount = ViewFinder.castView(view, R.id.btnCreateNewAccount, "field 'btnCreateNewAccount'", Button.class);
        viewCreateNewAccount = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.loadRegisterPage();
            }
        });

        target.prgLogin = ViewFinder.findRequiredViewAsType(source, R.id.prgLogin, "field 'prgLogin'", ProgressBar.class);
        // imgRitmo is required because adjustLogoLayout replaces its layout params on short
        // displays.
        target.imgRitmo = ViewFinder.findRequiredViewAsType(source, R.id.imgRitmo, "field 'imgRitmo'", ImageView.class);

        // txtForgotPassword has no field. Only its click is wired.
        view = ViewFinder.findRequiredView(source, R.id.txtForgotPassword, "method 'loadForgotPasswordPage'");
        viewForgotPassword = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.loadForgotPasswordPage();
            }
        });
    }


}
