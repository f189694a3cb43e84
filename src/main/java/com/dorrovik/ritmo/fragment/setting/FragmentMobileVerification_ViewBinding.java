/*
 * Links FragmentMobileVerification to its inflated layout for ButterKnife. The constructor looks
 * up each required view by id and fills the fragment's package-private fields. It attaches
 * debounced click listeners: btnConfirm calls register(), rlLogout calls logout() and
 * txtWrongPhoneNumber calls back(). unbind clears the fields, detaches the three listeners and can
 * be called only once.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentMobileVerification_ViewBinding<T extends FragmentMobileVerification> implements Unbinder
{
    /**
     * Set to null by unbind. A second unbind then finds null and throws.
     */
    protected T target;

    private View btnConfirmView;

    private View rlLogoutView;

    private View backView;

    public FragmentMobileVerification_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If a view with this id is missing or has the wrong type, this throws
        // IllegalStateException naming the field from the quoted description.
        target.txtEnteredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtEnteredPhoneNumber, "field 'txtEnteredPhoneNumber'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        // One lookup gives both the btnConfirm field and the view whose click calls register().
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'register'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        // Kept so unbind can detach the listener later.
        btnConfirmView = view;
        // DebouncingOnClickListener merges rapid repeated taps into one call.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        target.prgRegister = Utils.findRequiredViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        // The logout container is stored as a field, so the fragment can show it, and it is also
        // the click target for logout().
        view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'logout'");
        target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", ViewGroup.class);
        rlLogoutView = view;
        rlLogoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.logout();
            }
        });
        // The wrong-number text has no field in the fragment. It is used only as the click target
        // for back().
        view = Utils.findRequiredView(source, R.id.txtWrongPhoneNumber, "method 'back'");
        backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEnteredPhoneNumber = null;
        target.edtCode = null;
        target.btnConfirm = null;
        target.prgRegister = null;
        target.rlLogout = null;
        // Each listener is detached before its view reference is dropped, so the views no longer
        // reach the fragment.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
