/*
 * Binds the name view of MySpinnerAdapter.ViewHolder from an inflated row and clears it again. The
 * constructor fills the field, and unbind nulls the field and the stored target.
 */
package com.dorrovik.ritmo.adapter.spinner;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class MySpinnerAdapter$ViewHolder_ViewBinding<T extends MySpinnerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MySpinnerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This is an optional lookup, so a layout without R.id.name leaves name null here rather than
    // throwing.
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
