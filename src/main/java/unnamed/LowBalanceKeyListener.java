/*
 * Adapts a LowBalanceDialog to DialogInterface.OnKeyListener by passing each key event to its
 * onBackKey. Its result says whether the event was consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class LowBalanceKeyListener implements DialogInterface.OnKeyListener {
  private final LowBalanceDialog target;

  private LowBalanceKeyListener(LowBalanceDialog target) {
    this.target = target;
  }

  public static DialogInterface.OnKeyListener create(LowBalanceDialog target) {
    return new LowBalanceKeyListener(target);
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    return target.onBackKey(dialogInterface, keyCode, event);
  }
}
