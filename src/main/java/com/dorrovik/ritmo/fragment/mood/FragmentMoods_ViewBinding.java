/*
 * Fills the four bound view fields of FragmentMoods from an inflated layout and clears them again.
 * The constructor looks up each view by id as a required view of the given type, so ButterKnife
 * throws if any is missing.
 */
package com.dorrovik.ritmo.fragment.mood;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class FragmentMoods_ViewBinding<T extends FragmentMoods> implements Unbinder {
  protected T target;

  public FragmentMoods_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.prg = null;
    target.lst = null;
    target.rlPrg = null;

    this.target = null;
  }
}
