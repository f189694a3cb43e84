/*
 * Attaches the views of one AdapterSingleTrackArtist row to its ViewHolder fields and later
 * detaches them. unbind clears its holder reference before nulling the fields, so it may run once.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterSingleTrackArtist$ViewHolder_ViewBinding<T extends AdapterSingleTrackArtist.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrackArtist$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // tvName is looked up as CustomTextView here. A missing id leaves any of these fields null
    // rather than throwing.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
    target.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The reference is already null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.download = null;
    target.more = null;
  }
}
