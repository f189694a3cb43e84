package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Binding for AdapterFreeSingleTrackHomePage.ViewHolder. Each view is looked up by id and assigned
 * to the holder field named in the description string. Each class must match the view type in the
 * layout.
 */
public class AdapterFreeSingleTrackHomePage$ViewHolder_ViewBinding<T extends AdapterFreeSingleTrackHomePage.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterFreeSingleTrackHomePage$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = ViewFinder.find(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = ViewFinder.find(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = ViewFinder.find(source, R.id.download, "field 'download'", CustomTextView.class);
    target.share = ViewFinder.find(source, R.id.share, "field 'share'", CustomTextView.class);
    target.addToPlayList = ViewFinder.find(source, R.id.addToPlayList, "field 'addToPlayList'", CustomTextView.class);
  }
}
