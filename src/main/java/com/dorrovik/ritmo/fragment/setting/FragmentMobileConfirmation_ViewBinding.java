/*
 * Links FragmentMobileConfirmation to its inflated layout for ButterKnife. The constructor looks
 * up each required view by id, stores it in the fragment's package-private fields, and attaches
 * debounced click listeners: btnConfirm calls register() and txtWrongPhoneNumber calls back().
 * unbind reverses all of this and can be called only once.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentMobileConfirmation_ViewBinding<T extends FragmentMobileConfirmation> implements Unbinder
{
    /**
     * Set to null by unbind. A second unbind then finds null and throws.
     */
    protected T target;

    private View btnConfirmView;

    private View backView;

    public FragmentMobileConfirmation_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout or has another type, this throws
        // IllegalStateException, and the quoted description names the field in the message.
        target.txtEnteredPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtEnteredPhoneNumber, "field 'txtEnteredPhoneNumber'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        // One lookup is used both for the field and for the click listener, so the description
        // names both.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'register'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        // Kept so unbind can remove the listener later.
        btnConfirmView = view;
        // DebouncingOnClickListener merges rapid repeated taps, so register() is not started twice
        // by a double tap.
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        target.prgRegister = Utils.findRequiredViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        // txtWrongPhoneNumber gets only a click listener. The fragment has no field for it.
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
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEnteredPhoneNumber = null;
        target.edtCode = null;
        target.btnConfirm = null;
        target.prgRegister = null;
        // Removing the listeners drops their references to the fragment held through target.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
