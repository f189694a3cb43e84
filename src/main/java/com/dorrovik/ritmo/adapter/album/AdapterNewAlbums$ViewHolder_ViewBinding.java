package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Fills each holder field from the row view by id. The class passed must match the view type in
 * list_item_new_albums, so tvArtistName there must be an ExpandableTextView.
 */
public class AdapterNewAlbums$ViewHolder_ViewBinding<T extends AdapterNewAlbums.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterNewAlbums$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.findViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = ViewFinder.findViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", ExpandableTextView.class);
    target.imgMore = ViewFinder.findViewAsType(source, R.id.imgMore, "field 'imgMore'", CustomTextView.class);
  }
}
