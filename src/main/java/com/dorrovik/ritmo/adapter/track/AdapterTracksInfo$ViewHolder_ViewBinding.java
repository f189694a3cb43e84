package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import unnamed.ViewFinder;

public class AdapterTracksInfo$ViewHolder_ViewBinding<T extends AdapterTracksInfo.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Looks up the single name view by id tvName and assigns it to the holder.
   */
  public AdapterTracksInfo$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = ViewFinder.find(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

}
