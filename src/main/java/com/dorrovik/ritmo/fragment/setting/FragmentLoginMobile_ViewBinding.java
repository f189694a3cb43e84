/*
 * Binds FragmentLoginMobile's views and click handlers. txtAlreadyHaveCode and btnSend act both as
 * fields and as click targets, edtMobile is a field only, and prgRegister is looked up optionally.
 * Each required lookup throws an IllegalStateException naming the field or method when the id is
 * missing or the view has the wrong type. unbind clears all four fields and both listeners, and
 * may run only once.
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

public class FragmentLoginMobile_ViewBinding<T extends FragmentLoginMobile> implements Unbinder {

    protected T target;
    private View viewAlreadyHaveCode;
    private View viewSend;

    public FragmentLoginMobile_ViewBinding(final T target, View source) {

        this.target = target;

        View view;


        // Looked up once and then cast, so the same view serves as the field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.txtAlreadyHaveCode, "field 'txtAlreadyHaveCode' and method 'goToVerificationPage'");
        target.txtAlreadyHaveCode = Utils.castView(view, R.id.txtAlreadyHaveCode, "field 'txtAlreadyHaveCode'", TextView.class);
        viewAlreadyHaveCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToVerificationPage();
            }
        });

        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);

        // This is the button the fragment's text watcher enables and disables; its clicks call
        // register.
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'register'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        viewSend = view;
        // Debounced, so a rapid double tap sends one registration request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });

        // prgRegister is looked up with the optional variant rather than the required one, unlike
        // every other view here. The register callbacks still set its visibility.
        target.prgRegister = Utils.findOptionalViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // prgRegister is nulled as well, even when the optional lookup found nothing.
        target.txtAlreadyHaveCode = null;
        target.edtMobile = null;
        target.btnSend = null;
        target.prgRegister = null;
        // Listeners are detached through the binding's own view references, because the fragment's
        // fields were nulled just above.
        viewAlreadyHaveCode.setOnClickListener(null);
        viewAlreadyHaveCode = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
