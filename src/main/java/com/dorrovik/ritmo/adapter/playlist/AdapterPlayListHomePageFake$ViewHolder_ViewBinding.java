/*
 * Binds the two views of a home-page playlist row holder by looking each id up in the inflated row
 * and assigning it to the matching holder field. Both lookups are optional, so a layout without
 * one of the ids leaves that field null instead of failing.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterPlayListHomePageFake$ViewHolder_ViewBinding<T extends AdapterPlayListHomePageFake.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterPlayListHomePageFake$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgPlayList = Utils.findOptionalViewAsType(source, R.id.imgPlayList, "field 'imgPlayList'", ImageView.class);
    target.tvPlayList = Utils.findOptionalViewAsType(source, R.id.tvPlayList, "field 'tvPlayList'", ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPlayList = null;
    target.tvPlayList = null;

    this.target = null;
  }
}
