/*
 * Fills FragmentPlayListPager's four annotated view fields by looking up their ids in the inflated
 * root, and sets them back to null on unbind. Every lookup is required, so a missing id or a view
 * of the wrong type fails at binding time instead of leaving a null field.
 */
package com.dorrovik.ritmo.fragment.playlist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class FragmentPlayListPager_ViewBinding<T extends FragmentPlayListPager> implements Unbinder {
    protected T target;

    public FragmentPlayListPager_ViewBinding(T target, View source) {
        this.target = target;

        target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", GridView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lst = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
