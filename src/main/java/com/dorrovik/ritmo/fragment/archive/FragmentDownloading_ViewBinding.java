/*
 * Binds FragmentDownloading's list view and no-data text view from an inflated layout, and clears
 * both fields on unbind.
 */
package com.dorrovik.ritmo.fragment.archive;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentDownloading_ViewBinding<T extends FragmentDownloading> implements Unbinder {
  protected T target;

  public FragmentDownloading_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the field
    // string only names the field in that error.
    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lst = null;
    target.noData = null;

    this.target = null;
  }
}
