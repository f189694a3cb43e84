/*
 * Binds FragmentLoginOld's six view fields and three click targets, and removes them on unbind.
 * Buttons that are both fields and click sources are found once and cast. txtForgotPassword has no
 * field and is kept only for its listener. Every lookup is required, so a missing id or wrong view
 * type throws an IllegalStateException whose message names the field or method. A second unbind
 * throws as well.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentLoginOld_ViewBinding<T extends FragmentLoginOld> implements Unbinder {

    protected T target;
    private View viewLogin;
    private View viewCreateNewAccount;
    private View viewForgotPassword;

    public FragmentLoginOld_ViewBinding(final T target, View source) {

        this.target = target;

        View view;


        // Assigned directly into the fragment's fields from this same package, which requires
        // those fields to be non-private.
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        viewLogin = view;
        // Debounced, so a quick double tap triggers one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCreateNewAccount, "field 'btnCreateNewAccount' and method 'loadRegisterPage'");
        target.btnCreateNewAccount = Utils.castView(view, R.id.btnCreateNewAccount, "field 'btnCreateNewAccount'", Button.class);
        viewCreateNewAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadRegisterPage();
            }
        });

        // The progress bar and logo are fields only; adjustLogoLayout later replaces imgRitmo's
        // layout params.
        target.prgLogin = Utils.findRequiredViewAsType(source, R.id.prgLogin, "field 'prgLogin'", ProgressBar.class);
        target.imgRitmo = Utils.findRequiredViewAsType(source, R.id.imgRitmo, "field 'imgRitmo'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.txtForgotPassword, "method 'loadForgotPasswordPage'");
        viewForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadForgotPasswordPage();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind: target is nulled right after the check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEmail = null;
        target.edtPassword = null;
        target.btnLogin = null;
        target.btnCreateNewAccount = null;
        target.prgLogin = null;
        target.imgRitmo = null;
        // Listeners are removed through the binding's own view references, since txtForgotPassword
        // has no field on the fragment.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewCreateNewAccount.setOnClickListener(null);
        viewCreateNewAccount = null;
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
    }
}
