/*
 * Stateless touch listener shared as one instance. Each touch goes to
 * FragmentUnlimited.handleSeekTouch, and its boolean is returned as-is; under
 * View.OnTouchListener, true marks the event as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dorrovik.ritmo.fragment.unlimited.FragmentUnlimited;

public final class UnlimitedTouchListener implements View.OnTouchListener {
  private static final UnlimitedTouchListener INSTANCE = new UnlimitedTouchListener();

  private UnlimitedTouchListener() {}

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return FragmentUnlimited.handleSeekTouch(view, motionEvent);
  }
}
