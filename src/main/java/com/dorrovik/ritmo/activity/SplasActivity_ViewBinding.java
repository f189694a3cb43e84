/*
 * Looks up the image and two text views of a SplasActivity inside the given root view and stores
 * them in its fields, then nulls them again on unbind. All three lookups are required, so a
 * missing id or a view of a different type fails right here instead of leaving a null field.
 */
package com.dorrovik.ritmo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class SplasActivity_ViewBinding<T extends SplasActivity> implements Unbinder {
  protected T target;

  public SplasActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgRightel = Utils.findRequiredViewAsType(source, R.id.imgRightel, "field 'imgRightel'", ImageView.class);
    target.tvPlus = Utils.findRequiredViewAsType(source, R.id.tvPlus, "field 'tvPlus'", CustomTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRightel = null;
    target.tvPlus = null;
    target.tvDesc = null;

    this.target = null;
  }
}
