/*
 * Binds the name view of AdapterPlayLists.ViewHolder from an inflated row and clears it again. The
 * constructor fills the field, and unbind nulls the field and the stored target.
 */
package com.dorrovik.ritmo.adapter.spinner;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterPlayLists$ViewHolder_ViewBinding<T extends AdapterPlayLists.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterPlayLists$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This is an optional lookup, so a row without an R.id.name view leaves name null instead of
    // failing here.
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so any second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
