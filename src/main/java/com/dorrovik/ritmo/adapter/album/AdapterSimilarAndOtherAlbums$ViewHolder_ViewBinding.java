package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

public class AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding<T extends AdapterSimilarAndOtherAlbums.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSimilarAndOtherAlbums$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = ViewFinder.findViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = ViewFinder.findViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvArtistName = ViewFinder.findViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    // tvMore is looked up by R.id.more rather than R.id.tvMore, so the similar-albums row layout
    // must use that id, and the view must be a CustomTextView.
    target.tvMore = ViewFinder.findViewAsType(source, R.id.more, "field 'tvMore'", CustomTextView.class);
  }
}
