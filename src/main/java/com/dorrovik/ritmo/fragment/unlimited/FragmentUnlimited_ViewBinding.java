/*
 * Connects a FragmentUnlimited to its layout. The constructor looks up each view by id in the
 * source view and stores it in the matching field on the fragment. unbind() nulls those fields and
 * drops the target, so it can run only once per binding.
 */
package com.dorrovik.ritmo.fragment.unlimited;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import butterknife.internal.Utils;

public class FragmentUnlimited_ViewBinding<T extends FragmentUnlimited> implements Unbinder {
  /**
   * Held from construction until unbind(); null afterwards.
   */
  protected T target;

  /**
   * Each id must resolve to a view of the given type in source, or
   * Utils.findRequiredViewAsType is handed a mismatch.
   */
  public FragmentUnlimited_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup gets a field description such as "field 'toolbar'", which findRequiredViewAsType
    // receives together with the expected class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.lst = Utils.findRequiredViewAsType(source, R.id.lst, "field 'lst'", ListView.class);
    target.rlPrg = Utils.findRequiredViewAsType(source, R.id.rlPrg, "field 'rlPrg'", RelativeLayout.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", CustomTextView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", CustomTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.prgSmooth = Utils.findRequiredViewAsType(source, R.id.prgSmooth, "field 'prgSmooth'", SmoothProgressBar.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.elapsedTime = Utils.findRequiredViewAsType(source, R.id.elapsedTime, "field 'elapsedTime'", CustomTextView.class);
    target.remainingTime = Utils.findRequiredViewAsType(source, R.id.remainingTime, "field 'remainingTime'", CustomTextView.class);
    target.playList = Utils.findRequiredViewAsType(source, R.id.playList, "field 'playList'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing use the same reference.
    T target = this.target;
    // A second unbind() throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout that may be discarded.
    target.toolbar = null;
    target.prg = null;
    target.lst = null;
    target.rlPrg = null;
    target.play = null;
    target.skip = null;
    target.img = null;
    target.prgSmooth = null;
    target.seekBar = null;
    target.elapsedTime = null;
    target.remainingTime = null;
    target.playList = null;

    this.target = null;
  }
}
