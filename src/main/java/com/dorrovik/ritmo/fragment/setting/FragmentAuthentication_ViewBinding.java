/*
 * Connects the two login buttons of FragmentAuthentication's layout to its click methods, and
 * removes those listeners on unbind. The constructor looks up each button by id and installs a
 * debouncing listener. A missing id fails with an IllegalStateException that names the method.
 * unbind clears both listeners and may run only once.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentAuthentication_ViewBinding<T extends FragmentAuthentication> implements Unbinder {

    protected T target;
    private View viewLoginWithMobile;
    private View viewLoginWithEmail;

    public FragmentAuthentication_ViewBinding(final T target, View source) {

        // Kept so unbind can detect a second call. It is nulled there, and a non-null value is the
        // precondition.
        this.target = target;

        View view;


        view = Utils.findRequiredView(source, R.id.btnLoginWithMobile, "method 'loginWithMobile'");
        viewLoginWithMobile = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a quick double tap calls loginWithMobile once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginWithMobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLoginWithEmail, "method 'loginWithEmail'");
        viewLoginWithEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginWithEmail();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewLoginWithMobile.setOnClickListener(null);
        viewLoginWithMobile = null;
        viewLoginWithEmail.setOnClickListener(null);
        viewLoginWithEmail = null;
    }
}
