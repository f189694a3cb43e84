/*
 * Links the views of ChangeAvatarActivity's layout to its fields and clears them again. The
 * constructor looks up each required view by id and type, and fails if one is absent or has the
 * wrong class. unbind nulls the same five fields and then the target.
 */
package com.dorrovik.ritmo.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;

import butterknife.internal.Utils;

public class ChangeAvatarActivity_ViewBinding<T extends ChangeAvatarActivity> implements Unbinder {
  protected T target;

  public ChangeAvatarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'btnCamera'", CustomButton.class);
    target.btnGallery = Utils.findRequiredViewAsType(source, R.id.btnGallery, "field 'btnGallery'", CustomButton.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", CustomButton.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared last, a second unbind reaches this guard and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCamera = null;
    target.btnGallery = null;
    target.btnDone = null;
    target.img = null;
    target.toolbar = null;

    this.target = null;
  }
}
