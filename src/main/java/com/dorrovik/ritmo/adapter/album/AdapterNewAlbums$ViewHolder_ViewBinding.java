/*
 * Fills the four view fields of an AdapterNewAlbums.ViewHolder from a row view, then clears them
 * again. The constructor looks each id up under source with findOptionalViewAsType, so a missing
 * id leaves that field null instead of throwing. unbind drops the held target and nulls every
 * field.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterNewAlbums$ViewHolder_ViewBinding<T extends AdapterNewAlbums.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterNewAlbums$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", ExpandableTextView.class);
    target.imgMore = Utils.findOptionalViewAsType(source, R.id.imgMore, "field 'imgMore'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.imgMore = null;
  }
}
