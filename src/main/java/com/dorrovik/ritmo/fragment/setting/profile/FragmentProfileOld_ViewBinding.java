/*
 * Connects a FragmentProfileOld to the views of an inflated layout and later disconnects it. The
 * constructor looks up each view by resource id in the source view and stores it in the matching
 * field of the target, and unbind sets each of those fields back to null. Ten views are required,
 * so a layout missing any of them makes the constructor throw, while loggedOut, loggedOutTitle and
 * scProfile are optional and may stay null. Construction comes before unbind, and unbind can run
 * once per instance.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomButton;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class FragmentProfileOld_ViewBinding<T extends FragmentProfileOld> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set back to null at the end of unbind, and that is
   * how a second unbind is detected.
   */
  protected T target;

  public FragmentProfileOld_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", CustomTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", CustomEditText.class);
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.etFamily, "field 'etFamily'", CustomEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", CustomEditText.class);
    target.etCellPhone = Utils.findRequiredViewAsType(source, R.id.etCellPhone, "field 'etCellPhone'", CustomEditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", CustomButton.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'btnCamera'", CustomButton.class);
    target.imgAvatarProfile = Utils.findRequiredViewAsType(source, R.id.imgAvatarProfile, "field 'imgAvatarProfile'", ImageView.class);
    // Optional lookups return null instead of throwing when the id is absent from the layout, so
    // these three fields can be null even while the fragment is bound.
    target.loggedOut = Utils.findOptionalViewAsType(source, R.id.loggedOut, "field 'loggedOut'", CustomTextView.class);
    target.loggedOutTitle = Utils.findOptionalViewAsType(source, R.id.loggedOutTitle, "field 'loggedOutTitle'", CustomTextView.class);
    target.scProfile = Utils.findOptionalViewAsType(source, R.id.scProfile, "field 'scProfile'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and all the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.title = null;
    target.name = null;
    target.etName = null;
    target.etFamily = null;
    target.etEmail = null;
    target.etCellPhone = null;
    target.btnSave = null;
    target.btnCamera = null;
    target.imgAvatarProfile = null;
    target.loggedOut = null;
    target.loggedOutTitle = null;
    target.scProfile = null;

    // Clearing the target last makes any later unbind call hit the IllegalStateException above
    // instead of touching the fragment again.
    this.target = null;
  }
}
