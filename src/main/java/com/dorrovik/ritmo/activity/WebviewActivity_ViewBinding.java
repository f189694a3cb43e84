/*
 * Fills WebviewActivity's toolbar and webview fields from the given root view and nulls them on
 * unbind. These are optional lookups, so a layout without either id leaves the field null, and the
 * failure shows up later in onCreate rather than here.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.Utils;

public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  public WebviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.webview = null;

    this.target = null;
  }
}
