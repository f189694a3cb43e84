/*
 * Binds a mood row holder's image and text views from its item view and nulls them on unbind. Both
 * lookups are required, so a row layout missing either id, or holding another view type, fails
 * when the holder is constructed.
 */
package com.dorrovik.ritmo.adapter.album;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterMoods$ViewHolder_ViewBinding<T extends AdapterMoods.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterMoods$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgMood = Utils.findRequiredViewAsType(source, R.id.imgMood, "field 'imgMood'", ImageView.class);
    target.tvMood = Utils.findRequiredViewAsType(source, R.id.tvMood, "field 'tvMood'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMood = null;
    target.tvMood = null;

    this.target = null;
  }
}
