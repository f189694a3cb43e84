/*
 * Click listener bound through create to one FragmentTransactionsDetail. Each click passes that
 * fragment and the clicked view to the static FragmentTransactionsDetail.goBackFor, and the
 * private constructor leaves create as the only entry point.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentTransactionsDetail;

public final class TransactionDetailClickListener implements View.OnClickListener {
  private final FragmentTransactionsDetail fragment;

  private TransactionDetailClickListener(FragmentTransactionsDetail fragmentTransactionsDetail) {
    this.fragment = fragmentTransactionsDetail;
  }

  public static View.OnClickListener create(FragmentTransactionsDetail fragmentTransactionsDetail) {
    return new TransactionDetailClickListener(fragmentTransactionsDetail);
  }

  @Override
  public void onClick(View view) {
    FragmentTransactionsDetail.goBackFor(this.fragment, view);
  }
}
