/*
 * Click listener that keeps the row's CustomTextView and passes it, with the captured position and
 * the clicked view, to AdapterFeaturedTrackHomePage.dispatchCheckTrackStatus.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.track.AdapterFeaturedTrackHomePage;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

public final class FeaturedTrackHomeTextClickListener implements View.OnClickListener {
  private final AdapterFeaturedTrackHomePage adapter;
  private final int position;
  /**
   * Text view stored at creation, separate from the view that onClick receives; the dispatch
   * method gets both of them.
   */
  private final CustomTextView textView;

  private FeaturedTrackHomeTextClickListener(AdapterFeaturedTrackHomePage adapter, int position, CustomTextView textView) {
    this.adapter = adapter;
    this.position = position;
    this.textView = textView;
  }

  public static View.OnClickListener create(AdapterFeaturedTrackHomePage adapter, int position, CustomTextView textView) {
    return new FeaturedTrackHomeTextClickListener(adapter, position, textView);
  }

  @Override
  public void onClick(View view) {
    AdapterFeaturedTrackHomePage.dispatchCheckTrackStatus(this.adapter, this.position, this.textView, view);
  }
}
