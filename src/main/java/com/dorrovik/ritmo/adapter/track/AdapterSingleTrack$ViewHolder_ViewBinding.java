package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Binding for AdapterSingleTrack.ViewHolder. The view with id more is assigned to imgMore, and
 * each class must match the layout's view type.
 */
public class AdapterSingleTrack$ViewHolder_ViewBinding<T extends AdapterSingleTrack.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrack$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = ViewFinder.find(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = ViewFinder.find(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = ViewFinder.find(source, R.id.download, "field 'download'", CustomTextView.class);
    target.imgMore = ViewFinder.find(source, R.id.more, "field 'imgMore'", CustomTextView.class);
  }
}
