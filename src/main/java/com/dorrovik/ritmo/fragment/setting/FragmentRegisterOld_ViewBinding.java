/*
 * Links FragmentRegisterOld to its inflated layout for ButterKnife. The constructor fills the
 * fragment's package-private view fields from required lookups by id. It attaches debounced
 * listeners: btnRegister calls register() and btnAlreadyHaveAnAccount calls
 * loadAlreadyHaveAnAccount(). unbind clears the fields and listeners and can be called only once.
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

public class FragmentRegisterOld_ViewBinding<T extends FragmentRegisterOld> implements Unbinder
{
    /**
     * Set to null by unbind, which lets a second unbind detect that the bindings are already
     * cleared.
     */
    protected T target;

    private View btnRegisterView;

    /**
     * Holds btnAlreadyHaveAnAccount so its listener can be removed in unbind.
     */
    private View loginLinkView;

    public FragmentRegisterOld_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws IllegalStateException naming the field
        // from the quoted description.
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        // One lookup gives both the btnRegister field and the view whose click calls register().
        view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'register'");
        target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        // DebouncingOnClickListener merges rapid repeated taps, so one burst starts only one
        // registration.
        btnRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        target.prgRegister = Utils.findRequiredViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        target.imgRitmo = Utils.findRequiredViewAsType(source, R.id.imgRitmo, "field 'imgRitmo'", ImageView.class);
        // This button has no field in the fragment. It is used only as the click target.
        view = Utils.findRequiredView(source, R.id.btnAlreadyHaveAnAccount, "method 'loadAlreadyHaveAnAccount'");
        loginLinkView = view;
        loginLinkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loadAlreadyHaveAnAccount();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtEmail = null;
        target.edtPassword = null;
        target.btnRegister = null;
        target.prgRegister = null;
        target.imgRitmo = null;
        // Detaching the listeners drops their references to the fragment held through target.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        loginLinkView.setOnClickListener(null);
        loginLinkView = null;
    }
}
