/*
 * Sets and clears the five view fields of an AdapterBasketItems.ViewHolder. The constructor finds
 * the image, the two text views, the price text and the remove button by resource id through
 * findOptionalViewAsType, so a row lacking one of these ids leaves that field null. unbind nulls
 * each field and then the stored target.
 */
package com.dorrovik.ritmo.adapter.basket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterBasketItems$ViewHolder_ViewBinding<T extends AdapterBasketItems.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterBasketItems$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.tvDesc = Utils.findOptionalViewAsType(source, R.id.tvDesc, "field 'tvDesc'", ExpandableTextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
    target.btnRemove = Utils.findOptionalViewAsType(source, R.id.btnRemove, "field 'btnRemove'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a null here means the bindings were already
    // released, and the call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.btnRemove = null;

    this.target = null;
  }
}
