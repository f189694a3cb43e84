package unnamed;

import android.view.View;

/**
 * Forwards each click to the dialog's onCancelClick. create() exposes it only as a
 * View.OnClickListener.
 */
final class LowBalanceCancelClickListener implements View.OnClickListener {
  private final LowBalanceDialog target;

  private LowBalanceCancelClickListener(LowBalanceDialog target) {
    this.target = target;
  }

  public static View.OnClickListener create(LowBalanceDialog target) {
    return new LowBalanceCancelClickListener(target);
  }

  @Override
  public void onClick(View view) {
    target.onCancelClick(view);
  }
}
