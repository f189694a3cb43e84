/*
 * Click handler for a free single track row in AdapterFreeSingleTrackHomePage. All its state is
 * set once in the constructor and read when the click arrives.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFreeSingleTrackHomePage;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

/**
 * Keeps the row's CustomTextView from creation time and passes it, with the position and clicked
 * view, to callPurchaseTrack.
 */
public final class FreeSingleTrackHomeTextClickListener implements View.OnClickListener {
  private final AdapterFreeSingleTrackHomePage adapter;
  private final int position;
  /**
   * Two views reach callPurchaseTrack: this stored one and the view passed to onClick, which need
   * not be the same view.
   */
  private final CustomTextView textView;

  private FreeSingleTrackHomeTextClickListener(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
    this.adapter = adapter;
    this.position = position;
    this.textView = textView;
  }

  /**
   * Static factory over the private constructor. It returns the listener typed as
   * View.OnClickListener, so callers see only the interface.
   */
  public static View.OnClickListener create(AdapterFreeSingleTrackHomePage adapter, int position, CustomTextView textView) {
    return new FreeSingleTrackHomeTextClickListener(adapter, position, textView);
  }

  @Override
  public void onClick(View view) {
    AdapterFreeSingleTrackHomePage.callPurchaseTrack(this.adapter, this.position, this.textView, view);
  }
}
