package com.dorrovik.ritmo.fragment.playlist;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ViewFinder;

/**
 * Binds lst, toolbar, tabLayout and viewPager by id. All four are looked up as required views, so
 * the layout must contain each of them.
 */
public class FragmentPlayListPager_ViewBinding<T extends FragmentPlayListPager> implements Unbinder {
    protected T target;

    public FragmentPlayListPager_ViewBinding(T target, View source) {
        this.target = target;

        target.lst = ViewFinder.findRequiredView(source, R.id.lst, "field 'lst'", GridView.class);
        target.toolbar = ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = ViewFinder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = ViewFinder.findRequiredView(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }


}
