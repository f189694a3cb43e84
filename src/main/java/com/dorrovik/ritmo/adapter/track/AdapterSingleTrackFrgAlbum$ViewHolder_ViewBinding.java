package com.dorrovik.ritmo.adapter.track;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Binds each holder field by id. tvMore and tvDownload come from ids more and download, not ids
 * matching their field names.
 */
public class AdapterSingleTrackFrgAlbum$ViewHolder_ViewBinding<T extends AdapterSingleTrackFrgAlbum.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrackFrgAlbum$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvArtistName = ViewFinder.find(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvMore = ViewFinder.find(source, R.id.more, "field 'tvMore'", CustomTextView.class);
    target.tvDownload = ViewFinder.find(source, R.id.download, "field 'tvDownload'", CustomTextView.class);
    target.time = ViewFinder.find(source, R.id.time, "field 'time'", CustomTextView.class);
  }

}
