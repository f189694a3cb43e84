package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

/**
 * Binds the five views of an album grid tile into the holder; every lookup is required. unbind()
 * nulls them so the holder no longer references the tile's views.
 */
public class AdapterGridAlbums$ViewHolder_ViewBinding<T extends AdapterGridAlbums.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterGridAlbums$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", ExpandableTextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvArtistName1 = Utils.findRequiredViewAsType(source, R.id.tvArtistName1, "field 'tvArtistName1'", ExpandableTextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl1 = null;
    target.tvName1 = null;
    target.img1 = null;
    target.tvArtistName1 = null;
    target.imgMore = null;

    this.target = null;
  }
}
