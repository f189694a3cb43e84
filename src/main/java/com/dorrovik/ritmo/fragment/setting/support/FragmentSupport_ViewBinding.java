/*
 * Fills the six view fields of a FragmentSupport from its inflated layout and clears them again on
 * unbind. Every lookup is required, so a layout missing any of these ids makes construction throw.
 * unbind nulls the stored target at its end, so calling it a second time throws. No click
 * listeners are set here; FragmentSupport attaches its own listener to btnSend.
 */
package com.dorrovik.ritmo.fragment.setting.support;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;

import butterknife.internal.Utils;

public class FragmentSupport_ViewBinding<T extends FragmentSupport> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to detect a repeat call.
   */
  protected T target;

  public FragmentSupport_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spnrSubject = Utils.findRequiredViewAsType(source, R.id.spnrSubject, "field 'spnrSubject'", Spinner.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", CustomButton.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", CustomEditText.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.spnrSubject = null;
    target.btnSend = null;
    target.etDesc = null;
    target.rlEmail = null;
    target.etEmail = null;

    this.target = null;
  }
}
