/*
 * Binds the seven row views of AdapterFeaturedTrackHomePage.ViewHolder from an inflated
 * list_item_featured_track_home_page row, and clears them in unbind. img is bound as an ImageView
 * and the rest as CustomTextView.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterFeaturedTrackHomePage$ViewHolder_ViewBinding<T extends AdapterFeaturedTrackHomePage.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterFeaturedTrackHomePage$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is optional: an id absent from the layout leaves its field null, and getView
    // then throws a NullPointerException on first use.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
    target.share = Utils.findOptionalViewAsType(source, R.id.share, "field 'share'", CustomTextView.class);
    target.addToPlayList = Utils.findOptionalViewAsType(source, R.id.addToPlayList, "field 'addToPlayList'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so calling it twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All seven fields are cleared before the target reference, so no view stays reachable through
    // the holder.
    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.download = null;
    target.share = null;
    target.addToPlayList = null;

    this.target = null;
  }
}
