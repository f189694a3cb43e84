/*
 * Connects FragmentProfileNew to its inflated layout. The constructor looks up each bound view by
 * id and installs the click handlers, and unbind undoes both. Each lookup goes through a
 * Utils.findRequired method, which throws an exception naming the field or method when the id is
 * missing from the layout.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentProfileNew_ViewBinding<T extends FragmentProfileNew> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View editView;

  private View supportView;

  private View aboutAppView;

  private View logoutView;

  public FragmentProfileNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txtUsername, "field 'txtUsername'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.rlTransactions = Utils.findRequiredViewAsType(source, R.id.rlTransactions, "field 'rlTransactions'", RelativeLayout.class);
    target.rlProfileWallet = Utils.findRequiredViewAsType(source, R.id.rlProfileWallet, "field 'rlProfileWallet'", RelativeLayout.class);
    target.txtSuperUser = Utils.findRequiredViewAsType(source, R.id.txtSuperUser, "field 'txtSuperUser'", TextView.class);
    target.txtSuperUserDesc = Utils.findRequiredViewAsType(source, R.id.txtSuperUserDesc, "field 'txtSuperUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtEdit, "method 'loadEditProfile'");
    editView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap calls the handler once. The three listeners below use the same class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSupport, "method 'loadSupport'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutApp, "method 'loadAboutApp'");
    aboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadAboutApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  /**
   * Can be called only once, because a second call finds target null and throws. Clearing the
   * fragment's view fields and the listeners drops the references between the views and the
   * fragment, so neither holds the other after the view is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtBalance = null;
    target.rlTransactions = null;
    target.rlProfileWallet = null;
    target.txtSuperUser = null;
    target.txtSuperUserDesc = null;
    editView.setOnClickListener(null);
    editView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    aboutAppView.setOnClickListener(null);
    aboutAppView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
