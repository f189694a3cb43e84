/*
 * Assigns FragmentArchive's toolbar, tabs and pager from a source view and clears them again on
 * unbind. Each lookup is optional, so a missing id leaves that field null. The target reference is
 * dropped after the first unbind, so a second call throws.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

import butterknife.internal.Utils;

public class FragmentArchive_ViewBinding<T extends FragmentArchive> implements Unbinder {
  protected T target;

  public FragmentArchive_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabs = null;
    target.pager = null;

    this.target = null;
  }
}
