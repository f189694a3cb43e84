/*
 * Binds FragmentSetting's annotated view fields from the inflated layout and clears them again on
 * unbind. Required lookups throw when the id is missing or the view has the wrong type. The
 * optional lookups for the support and resend-email rows, and the plain findViewById for the email
 * separator, leave the field null instead.
 */
package com.dorrovik.ritmo.fragment.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentSetting_ViewBinding<T extends FragmentSetting> implements Unbinder {
    protected T target;

    /**
     * Receives the fragment and the root view that onCreateView passes to ButterKnife.bind, and
     * fills every bound field before updateMenuVisibility uses them.
     */
    public FragmentSetting_ViewBinding(T target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", CustomTextView.class);
        target.llLogout = Utils.findRequiredViewAsType(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
        target.llInvoiceLog = Utils.findRequiredViewAsType(view, R.id.llInvoiceLog, "field 'llInvoiceLog'", LinearLayout.class);
        target.llDownloads = Utils.findRequiredViewAsType(view, R.id.llDownloads, "field 'llDownloads'", LinearLayout.class);
        target.llAbout = Utils.findRequiredViewAsType(view, R.id.llAbout, "field 'llAbout'", LinearLayout.class);
        target.llLogin = Utils.findRequiredViewAsType(view, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        target.llSupport = Utils.findOptionalViewAsType(view, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
        target.llResendEmail = Utils.findOptionalViewAsType(view, R.id.llResendEmail, "field 'llResendEmail'", LinearLayout.class);
        target.llEditProfile = Utils.findRequiredViewAsType(view, R.id.llEditProfile, "field 'llEditProfile'", LinearLayout.class);

        // Looked up without ButterKnife's checks, so a missing view gives a null field rather than
        // an exception.
        target.separatorEmail = view.findViewById(R.id.sepratorEmail);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared once; target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.llLogout = null;
        target.llInvoiceLog = null;
        target.llDownloads = null;
        target.llAbout = null;
        target.llLogin = null;
        target.llSupport = null;
        target.llResendEmail = null;
        target.llEditProfile = null;
        target.separatorEmail = null;
    }
}
