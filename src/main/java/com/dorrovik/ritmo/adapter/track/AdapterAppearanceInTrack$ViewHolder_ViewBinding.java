/*
 * Binds the six row views of AdapterAppearanceInTrack.ViewHolder from an inflated
 * list_item_single_track row, and clears them again in unbind. img is bound as an ImageView and
 * the other five as CustomTextView.
 */
package com.dorrovik.ritmo.adapter.track;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterAppearanceInTrack$ViewHolder_ViewBinding<T extends AdapterAppearanceInTrack.ViewHolder> implements Unbinder {
  protected T target;

  public AdapterAppearanceInTrack$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is optional: an id missing from the layout leaves that field null. getView then
    // throws a NullPointerException when it uses the field.
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", CustomTextView.class);
    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvArtistName = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'tvArtistName'", CustomTextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'tvDuration'", CustomTextView.class);
    target.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind one-shot; the target is cleared last, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All six fields are nulled before the target reference is dropped, so the holder keeps no
    // view references after unbinding.
    target.tvName = null;
    target.img = null;
    target.tvArtistName = null;
    target.tvDuration = null;
    target.more = null;
    target.download = null;

    this.target = null;
  }
}
