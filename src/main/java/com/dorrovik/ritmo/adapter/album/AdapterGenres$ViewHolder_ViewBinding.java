/*
 * Binds a genre row holder's image and text views from its item view and clears them on unbind.
 * Both lookups are required, so a row layout that lacks either id, or holds a different view type,
 * fails when the holder is created.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterGenres$ViewHolder_ViewBinding<T extends AdapterGenres.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterGenres$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgGenre = Utils.findRequiredViewAsType(source, R.id.imgGenre, "field 'imgGenre'", ImageView.class);
    target.tvGenre = Utils.findRequiredViewAsType(source, R.id.tvGenre, "field 'tvGenre'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGenre = null;
    target.tvGenre = null;

    this.target = null;
  }
}
