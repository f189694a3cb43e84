/*
 * Binds the five text views of an album track row to the holder's fields and later releases them.
 * The constructor finds each view by id inside the given row and keeps the target, so unbind can
 * null those same fields.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterSingleTrackFrgAlbum$ViewHolder_ViewBinding<T extends AdapterSingleTrackFrgAlbum.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSingleTrackFrgAlbum$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These are optional lookups, so a field is left null rather than failing when the row layout
    // lacks that id.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvMore = Utils.findOptionalViewAsType(source, R.id.more, "field 'tvMore'", CustomTextView.class);
    target.tvDownload = Utils.findOptionalViewAsType(source, R.id.download, "field 'tvDownload'", CustomTextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws, so the bindings can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvArtistName = null;
    target.tvMore = null;
    target.tvDownload = null;
    target.time = null;
  }
}
