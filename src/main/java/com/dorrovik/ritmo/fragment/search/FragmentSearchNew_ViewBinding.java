/*
 * Looks up the acTxt, viewpager and tabs views by id in a given root view and assigns them to the
 * matching fields of a FragmentSearchNew, then sets those fields back to null in unbind. Each
 * lookup passes the field name so that a missing view or one of the wrong type can be reported.
 */
package com.dorrovik.ritmo.fragment.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class FragmentSearchNew_ViewBinding<T extends FragmentSearchNew> implements Unbinder {

    protected T target;

    public FragmentSearchNew_ViewBinding(T target, View view) {
        this.target = target;

        target.acTxt = Utils.findRequiredViewAsType(view, R.id.acTxt, "field 'acTxt'", AutoCompleteTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acTxt = null;
        target.viewPager = null;
        target.tabs = null;
    }
}
