package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ov;
import unnamed.ow;

public class FragmentMobileConfirmation_ViewBinding<T extends FragmentMobileConfirmation> implements Unbinder
{
    protected T target;

    private View btnConfirmView;

    private View backView;

    public FragmentMobileConfirmation_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.txtEnteredPhoneNumber = ow.b(source, R.id.txtEnteredPhoneNumber, "field 'txtEnteredPhoneNumber'", TextView.class);
        target.edtCode = ow.b(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        // btnConfirm is both stored in the field and given the click listener that calls
        // register(), so it must exist in the layout.
        view = ow.a(source, R.id.btnConfirm, "field 'btnConfirm' and method 'register'");
        target.btnConfirm = ow.c(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        btnConfirmView.setOnClickListener(new ov() {
            @Override
            public void a(View v) {
                target.register();
            }
        });
        target.prgRegister = ow.b(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        // txtWrongPhoneNumber gets no field. It is only a click target that calls back(), but the
        // layout must still contain it.
        view = ow.a(source, R.id.txtWrongPhoneNumber, "method 'back'");
        backView = view;
        backView.setOnClickListener(new ov() {
            @Override
            public void a(View v) {
                target.back();
            }
        });
    }
}
