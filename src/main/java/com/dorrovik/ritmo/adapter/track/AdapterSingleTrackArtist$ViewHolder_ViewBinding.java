package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Binding for AdapterSingleTrackArtist.ViewHolder. Each view is looked up by id into the matching
 * field, and the given class must fit the view type in the layout.
 */
public class AdapterSingleTrackArtist$ViewHolder_ViewBinding<T extends AdapterSingleTrackArtist.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrackArtist$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = ViewFinder.find(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = ViewFinder.find(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = ViewFinder.find(source, R.id.download, "field 'download'", CustomTextView.class);
    target.more = ViewFinder.find(source, R.id.more, "field 'more'", CustomTextView.class);
  }
}
