/*
 * Connects the five views of an AdapterAfterPayment.ViewHolder to an inflated list row, and later
 * releases them. Each field is looked up by resource id with findOptionalViewAsType, which leaves
 * it null when the row has no such view. unbind sets every field to null and then drops the target
 * reference.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterAfterPayment$ViewHolder_ViewBinding<T extends AdapterAfterPayment.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAfterPayment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", ExpandableTextView.class);
    target.price = Utils.findOptionalViewAsType(source, R.id.price, "field 'price'", CustomTextView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled last, so a repeat call throws
    // IllegalStateException instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.price = null;
    target.tvArtistName = null;
    target.download = null;

    this.target = null;
  }
}
