/*
 * Click listener bound to one CustomButtonDownload at creation. Each click forwards that button
 * and the clicked view to CustomButtonDownload.dispatchClick, and instances come only from
 * create().
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.utils.widgets.common.CustomButtonDownload;

public final class DownloadButtonClickListener implements View.OnClickListener {
  
  private final CustomButtonDownload button;
  
  private DownloadButtonClickListener(final CustomButtonDownload button) {
    this.button = button;
  }
  
  public static View.OnClickListener create(final CustomButtonDownload button) {
    return new DownloadButtonClickListener(button);
  }
  
  @java.lang.Override
  public void onClick(final View v) {
    CustomButtonDownload.dispatchClick(button, v);
  }
}
