package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ov;
import unnamed.ow;

public class FragmentRegisterOld_ViewBinding<T extends FragmentRegisterOld> implements Unbinder
{
    protected T target;

    private View btnRegisterView;

    private View loginLinkView;

    public FragmentRegisterOld_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edtEmail = ow.b(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtPassword = ow.b(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        // btnRegister is both stored in the field and wired to register(), so it must exist in
        // frg_register_old.
        view = ow.a(source, R.id.btnRegister, "field 'btnRegister' and method 'register'");
        target.btnRegister = ow.c(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        btnRegisterView.setOnClickListener(new ov() {
            @Override
            public void a(View v) {
                target.register();
            }
        });
        target.prgRegister = ow.b(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        // imgRitmo must be bound before adjustImageLayout runs in onCreateView, because that
        // method replaces its layout params.
        target.imgRitmo = ow.b(source, R.id.imgRitmo, "field 'imgRitmo'", ImageView.class);
        // btnAlreadyHaveAnAccount has no field. It only routes clicks to loadAlreadyHaveAnAccount,
        // which goes back one step.
        view = ow.a(source, R.id.btnAlreadyHaveAnAccount, "method 'loadAlreadyHaveAnAccount'");
        loginLinkView = view;
        loginLinkView.setOnClickListener(new ov() {
            @Override
            public void a(View v) {
                target.loadAlreadyHaveAnAccount();
            }
        });
    }
}
