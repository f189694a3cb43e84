/*
 * Binds the five view fields of an AdapterAlbumsGrid.ViewHolder to the children of an item view,
 * and clears them again. The constructor looks up each field by resource id with
 * findOptionalViewAsType, so a missing id leaves that field null instead of failing. unbind nulls
 * every field and then drops the target, so a second unbind call throws IllegalStateException.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterAlbumsGrid$ViewHolder_ViewBinding<T extends AdapterAlbumsGrid.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAlbumsGrid$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl1 = Utils.findOptionalViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tvName1 = Utils.findOptionalViewAsType(source, R.id.tvName1, "field 'tvName1'", ExpandableTextView.class);
    target.img1 = Utils.findOptionalViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvArtistName1 = Utils.findOptionalViewAsType(source, R.id.tvArtistName1, "field 'tvArtistName1'", ExpandableTextView.class);
    target.imgMore = Utils.findOptionalViewAsType(source, R.id.imgMore, "field 'imgMore'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the target reference is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl1 = null;
    target.tvName1 = null;
    target.img1 = null;
    target.tvArtistName1 = null;
    target.imgMore = null;

    this.target = null;
  }
}
