/*
 * Binds the four views of an artist search row holder, which are image, name, description and go,
 * by looking each id up in the row and assigning it to its field. Each lookup is optional, so a
 * missing id leaves that field null, and unbind nulls all four fields.
 */
package com.dorrovik.ritmo.adapter.search;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterSearchArtist$ViewHolder_ViewBinding<T extends AdapterSearchArtist.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterSearchArtist$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", ExpandableTextView.class);
    target.desc = Utils.findOptionalViewAsType(source, R.id.desc, "field 'desc'", ExpandableTextView.class);
    target.go = Utils.findOptionalViewAsType(source, R.id.go, "field 'go'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can succeed only once; after target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.name = null;
    target.desc = null;
    target.go = null;

    this.target = null;
  }
}
