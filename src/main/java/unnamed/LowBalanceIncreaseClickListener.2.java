package unnamed;

import android.view.View;

/**
 * Forwards each click to the dialog's onIncreaseClick. create() exposes it only as a
 * View.OnClickListener.
 */
final class LowBalanceIncreaseClickListener implements View.OnClickListener {
  private final LowBalanceDialog target;

  private LowBalanceIncreaseClickListener(LowBalanceDialog target) {
    this.target = target;
  }

  public static View.OnClickListener create(LowBalanceDialog target) {
    return new LowBalanceIncreaseClickListener(target);
  }

  @Override
  public void onClick(View view) {
    target.onIncreaseClick(view);
  }
}
