/*
 * Attaches the views of one AdapterSingleTrack row to its ViewHolder fields and later detaches
 * them. Each view is looked up by id in the row. unbind clears its holder reference before nulling
 * the fields, so it may run once.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterSingleTrack$ViewHolder_ViewBinding<T extends AdapterSingleTrack.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrack$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups: a missing id leaves the field null instead of throwing.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", ExpandableTextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
    // The field imgMore is filled from the view with id more.
    target.imgMore = Utils.findOptionalViewAsType(source, R.id.more, "field 'imgMore'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.download = null;
    target.imgMore = null;
  }
}
