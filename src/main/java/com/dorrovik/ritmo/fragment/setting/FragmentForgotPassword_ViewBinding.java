/*
 * Binds FragmentForgotPassword's email field, its back and send click targets, and four message
 * strings. Every view is required, so a layout lacking edtEmail, txtBack or btnSend fails at bind
 * time with an IllegalStateException. The strings are read once from the source view's resources.
 * unbind nulls the field, detaches both listeners, and throws if called twice.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentForgotPassword_ViewBinding<T extends FragmentForgotPassword> implements Unbinder {

    protected T target;
    private View viewBack;
    private View viewSend;

    public FragmentForgotPassword_ViewBinding(final T target, View source) {

        this.target = target;

        View view;


        // Found and cast in one step. A view of the wrong type also throws.
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txtBack, "method 'back'");
        viewBack = view;
        // Debounced like the send button. The fragment's back method delegates to the activity's
        // onBackPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.btnSend, "method 'recoverPassword'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recoverPassword();
            }
        });

        // Read at bind time, so the fragment's @BindString fields hold these values without
        // further lookups.
        Resources res = source.getResources();
        target.strRecovery = res.getString(R.string.recovery);
        target.strCheckYourEmail = res.getString(R.string.check_your_email);
        target.strEmailWar = res.getString(R.string.war_enter_your_email);
        target.strValidEmail = res.getString(R.string.war_enter_valid_email);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view field is nulled; the bound strings stay on the target.
        target.edtEmail = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
