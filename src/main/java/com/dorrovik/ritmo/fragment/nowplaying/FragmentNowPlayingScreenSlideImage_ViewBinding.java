/*
 * Fills the image field of FragmentNowPlayingScreenSlideImage from an inflated layout, leaving it
 * null if the view is missing, and clears it on unbind.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class FragmentNowPlayingScreenSlideImage_ViewBinding<T extends FragmentNowPlayingScreenSlideImage> implements Unbinder {
  protected T target;

  public FragmentNowPlayingScreenSlideImage_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
