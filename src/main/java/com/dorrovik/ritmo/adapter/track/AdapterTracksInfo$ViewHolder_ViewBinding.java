/*
 * Binds the single name text view of a track info row to its holder and releases it on unbind,
 * which throws if called a second time.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class AdapterTracksInfo$ViewHolder_ViewBinding<T extends AdapterTracksInfo.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterTracksInfo$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Leaves tvName null if the row has no view with this id.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
