/*
 * Fills the text and artist fields of FragmentNowPlayingScreenSlideText from an inflated layout
 * and clears them on unbind. Missing views leave their field null instead of failing.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentNowPlayingScreenSlideText_ViewBinding<T extends FragmentNowPlayingScreenSlideText> implements Unbinder {
  protected T target;

  public FragmentNowPlayingScreenSlideText_ViewBinding(T target, View source) {
    this.target = target;

    target.text = Utils.findOptionalViewAsType(source, R.id.text, "field 'text'", CustomTextView.class);
    target.artist = Utils.findOptionalViewAsType(source, R.id.artist, "field 'artist'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.artist = null;

    this.target = null;
  }
}
