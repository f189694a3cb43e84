/*
 * Fills the toolbar, both pagers, the play button and the title strip of FragmentNowPlaying from
 * an inflated layout and clears them on unbind. Each lookup is optional, so a view missing from
 * the layout leaves its field null instead of failing.
 */
package com.dorrovik.ritmo.fragment.nowplaying;

import android.support.v4.view.PagerTitleStrip;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomPager;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentNowPlaying_ViewBinding<T extends FragmentNowPlaying> implements Unbinder {
  protected T target;

  public FragmentNowPlaying_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'viewPager'", CustomPager.class);
    target.viewPagerTitle = Utils.findOptionalViewAsType(source, R.id.pagerTitle, "field 'viewPagerTitle'", CustomPager.class);
    target.play = Utils.findOptionalViewAsType(source, R.id.play, "field 'play'", CustomTextView.class);
    target.strip = Utils.findOptionalViewAsType(source, R.id.strip, "field 'strip'", PagerTitleStrip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.viewPager = null;
    target.viewPagerTitle = null;
    target.play = null;
    target.strip = null;

    this.target = null;
  }
}
