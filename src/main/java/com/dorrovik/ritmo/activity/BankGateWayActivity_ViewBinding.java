/*
 * Looks up the four views of a BankGateWayActivity inside a root view and stores them in its
 * fields, and unbind clears those fields again. Each lookup names its field, which shows up in the
 * error Butter Knife raises when the view is missing or has another type.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class BankGateWayActivity_ViewBinding<T extends BankGateWayActivity> implements Unbinder {
  protected T target;

  public BankGateWayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prg = Utils.findRequiredViewAsType(source, R.id.prg, "field 'prg'", ProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Holding the target only until the first unbind makes any later call fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.prg = null;
    target.wv = null;
    target.tvAddress = null;

    // Cleared last, after every view field is nulled, so the binding no longer refers to the
    // activity.
    this.target = null;
  }
}
