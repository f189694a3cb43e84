/*
 * Binds FragmentUpdateMobile's four view fields and wires its two click handlers. The send button
 * and the logout group are required views whose clicks reach register and logout through
 * DebouncingOnClickListener. The mobile field is looked up as optional, and the progress bar as
 * required. unbind clears the fields and removes both listeners.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentUpdateMobile_ViewBinding<T extends FragmentUpdateMobile>
    implements Unbinder
{

    public FragmentUpdateMobile_ViewBinding(final T target, View source)
    {
        this.target = target;
        target.edtMobile = Utils.findOptionalViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'register'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        btnSendView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a fast double tap calls register once.
        btnSendView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.register();
            }

        });
        target.prgRegister = Utils.findRequiredViewAsType(source, R.id.prgRegister, "field 'prgRegister'", ProgressBar.class);
        // source is reassigned to the logout view here; every lookup from the original root
        // happens before this line.
        source = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'logout'");
        target.rlLogout = Utils.castView(source, R.id.rlLogout, "field 'rlLogout'", ViewGroup.class);
        logoutView = source;
        logoutView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.logout();
            }

        });
    }

    protected T target;
    private View btnSendView;
    private View logoutView;

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMobile = null;
        target.btnSend = null;
        target.prgRegister = null;
        target.rlLogout = null;
        // The listeners, which hold target, are detached from the views before the references are
        // dropped.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
