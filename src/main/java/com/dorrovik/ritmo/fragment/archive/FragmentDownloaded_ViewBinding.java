/*
 * Assigns FragmentDownloaded's list and no-data label from a source view and clears them on
 * unbind. A missing id leaves a null field, and a second unbind throws because the target has
 * already been dropped.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentDownloaded_ViewBinding<T extends FragmentDownloaded> implements Unbinder {
  protected T target;

  public FragmentDownloaded_ViewBinding(T target, View source) {
    this.target = target;

    target.lst = Utils.findOptionalViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.noData = Utils.findOptionalViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lst = null;
    target.noData = null;

    this.target = null;
  }
}
