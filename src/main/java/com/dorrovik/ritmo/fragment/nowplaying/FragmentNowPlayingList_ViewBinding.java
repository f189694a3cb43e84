/*
 * Fills the list, message and toolbar fields of FragmentNowPlayingList from an inflated layout and
 * clears them on unbind. Each lookup is optional, so a view missing from the layout leaves its
 * field null instead of failing.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentNowPlayingList_ViewBinding<T extends FragmentNowPlayingList> implements Unbinder {
  protected T target;

  public FragmentNowPlayingList_ViewBinding(T target, View source) {
    this.target = target;

    target.lst = Utils.findOptionalViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.noData = Utils.findOptionalViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lst = null;
    target.noData = null;
    target.toolbar = null;

    this.target = null;
  }
}
