/*
 * Binds the six views of a playlist-track row holder, which are name, cover image, artist,
 * download, duration and more, by looking each id up in the row and assigning it to the matching
 * field. Every lookup is optional, so a missing id leaves that field null; AdapterPlayListTracks
 * checks only duration for null.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterPlayListTracks$ViewHolder_ViewBinding<T extends AdapterPlayListTracks.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterPlayListTracks$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'name'", CustomTextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.artist = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
    target.duration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
    target.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.img = null;
    target.artist = null;
    target.download = null;
    target.duration = null;
    target.more = null;

    this.target = null;
  }
}
