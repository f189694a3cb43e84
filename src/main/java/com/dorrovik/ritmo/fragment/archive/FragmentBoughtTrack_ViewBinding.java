/*
 * Assigns FragmentBoughtTrack's list, no-data label and progress layout from a source view, and
 * clears them on unbind. Lookups are optional, so a missing id leaves a null field. The target is
 * dropped after the first unbind, so a second call throws.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentBoughtTrack_ViewBinding<T extends FragmentBoughtTrack> implements Unbinder {
  protected T target;

  public FragmentBoughtTrack_ViewBinding(T target, View source) {
    this.target = target;

    target.lst = Utils.findOptionalViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.noData = Utils.findOptionalViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
    target.rlPrg = Utils.findOptionalViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lst = null;
    target.noData = null;
    target.rlPrg = null;

    this.target = null;
  }
}
