/*
 * Copies the toolbar and version text views from the inflated layout into the fragment's fields,
 * and unbind clears them again.
 */
package com.dorrovik.ritmo.fragment.setting.about;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentAbout_ViewBinding<T extends FragmentAbout> implements Unbinder {
    protected T target;

    public FragmentAbout_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the field in the
        // message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvVersion = null;
    }
}
