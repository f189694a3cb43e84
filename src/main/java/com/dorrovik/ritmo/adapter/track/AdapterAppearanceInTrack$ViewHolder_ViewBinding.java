package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import unnamed.ViewFinder;

/**
 * Fills and clears the six row fields of a ViewHolder. unbind works once; a second call throws
 * IllegalStateException.
 */
public class AdapterAppearanceInTrack$ViewHolder_ViewBinding<T extends AdapterAppearanceInTrack.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAppearanceInTrack$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = ViewFinder.find(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = ViewFinder.find(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.more = ViewFinder.find(source, R.id.more, "field 'more'", CustomTextView.class);
    target.download = ViewFinder.find(source, R.id.download, "field 'download'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.more = null;
    target.download = null;

    // Clearing target is what makes the null check above reject a second unbind.
    this.target = null;
  }
}
