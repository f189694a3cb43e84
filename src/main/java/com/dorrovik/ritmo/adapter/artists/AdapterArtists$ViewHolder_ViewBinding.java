/*
 * Fills and clears the two view fields of an AdapterArtists.ViewHolder. The constructor finds the
 * image and text views by resource id, leaving a field null if its id is absent. unbind nulls both
 * fields and then the target, so a second call throws IllegalStateException.
 */
package com.dorrovik.ritmo.adapter.artists;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterArtists$ViewHolder_ViewBinding<T extends AdapterArtists.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterArtists$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgArtist = Utils.findOptionalViewAsType(source, R.id.imgArtist, "field 'imgArtist'", ImageView.class);
    target.tvArtist = Utils.findOptionalViewAsType(source, R.id.tvArtist, "field 'tvArtist'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgArtist = null;
    target.tvArtist = null;

    this.target = null;
  }
}
