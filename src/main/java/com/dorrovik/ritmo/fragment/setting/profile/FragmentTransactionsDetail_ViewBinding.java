/*
 * Attaches FragmentTransactionsDetail.showAlbum to clicks on the required rlViewAlbum view. It
 * keeps that view so unbind can remove the listener before dropping the fragment reference, and a
 * second unbind throws.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import android.view.View;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentTransactionsDetail_ViewBinding<T extends FragmentTransactionsDetail> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener on the same view it was set on.
   */
  private View viewRlViewAlbum;

  public FragmentTransactionsDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlViewAlbum, "method 'showAlbum'");
    viewRlViewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewRlViewAlbum.setOnClickListener(null);
    viewRlViewAlbum = null;

    this.target = null;
  }
}
