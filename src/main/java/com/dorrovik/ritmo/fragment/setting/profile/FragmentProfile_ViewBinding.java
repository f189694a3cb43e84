/*
 * Ties a FragmentProfile to its layout. Six display views are looked up optionally and stored in
 * the fragment's fields, and four clickable views are looked up as required and given click
 * listeners that call loadEditProfile, loadSupport, loadAboutApp and logout on the fragment. The
 * clickable views are kept in this binding's own fields so unbind can detach their listeners;
 * unbind then nulls the fragment fields and drops its reference to the fragment.
 * DebouncingOnClickListener filters out repeated rapid clicks before doClick runs.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentProfile_ViewBinding<T extends FragmentProfile> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the views that received listeners; they are not stored on the fragment,
   * so keeping them here is the only way unbind can reach them to remove those listeners.
   */
  private View viewTxtEdit;

  private View viewRlAboutApp;

  private View viewRlSupport;

  private View viewRlLogout;

  public FragmentProfile_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, and each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Optional lookups leave the field null when the layout has no such id, so the fragment has to
    // handle any of these six being absent.
    target.txtUsername = Utils.findOptionalViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtBalance = Utils.findOptionalViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.rlTransactions = Utils.findOptionalViewAsType(source, R.id.rlTransactions, "field 'rlTransactions'", RelativeLayout.class);
    target.rlProfileWallet = Utils.findOptionalViewAsType(source, R.id.rlProfileWallet, "field 'rlProfileWallet'", RelativeLayout.class);
    target.txtSuperUser = Utils.findOptionalViewAsType(source, R.id.txtSuperUser, "field 'txtSuperUser'", TextView.class);
    target.txtSuperUserDesc = Utils.findOptionalViewAsType(source, R.id.txtSuperUserDesc, "field 'txtSuperUserDesc'", TextView.class);
    // Required lookup: a layout without txtEdit makes construction throw, and the string names the
    // fragment method for that error message.
    view = Utils.findRequiredView(source, R.id.txtEdit, "method 'loadEditProfile'");
    viewTxtEdit = view;
    // The listener calls the final constructor parameter, which is why target is declared final in
    // the signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSupport, "method 'loadSupport'");
    viewRlSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutApp, "method 'loadAboutApp'");
    viewRlAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAboutApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'logout'");
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtUsername = null;
    target.txtBalance = null;
    target.rlTransactions = null;
    target.rlProfileWallet = null;
    target.txtSuperUser = null;
    target.txtSuperUserDesc = null;

    // Each listener is removed before the view reference is dropped, so later clicks cannot reach
    // a fragment whose bindings are cleared.
    viewTxtEdit.setOnClickListener(null);
    viewTxtEdit = null;
    viewRlSupport.setOnClickListener(null);
    viewRlSupport = null;
    viewRlAboutApp.setOnClickListener(null);
    viewRlAboutApp = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;

    this.target = null;
  }
}
