/*
 * Fills the four view fields of an AdapterSimilarAndOtherAlbums.ViewHolder from a row view, then
 * clears them. Each lookup uses findOptionalViewAsType, so a missing id leaves that field null;
 * tvMore is read from the id more. unbind releases the target and nulls the fields.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding<T extends AdapterSimilarAndOtherAlbums.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.more, "field 'tvMore'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvArtistName = null;
    target.tvMore = null;
  }
}
