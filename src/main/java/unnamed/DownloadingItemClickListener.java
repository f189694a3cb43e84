/*
 * Click listener that passes a fixed adapter and row position, plus the clicked view, to
 * AdapterDownloading.onCancelClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterDownloading;

public final class DownloadingItemClickListener implements View.OnClickListener {
  private final AdapterDownloading downloading;

  /**
   * Captured once in create, so this is the position the row had when the listener was attached.
   */
  private final int position;

  private DownloadingItemClickListener(AdapterDownloading downloading,
      int position) {
    this.downloading = downloading;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterDownloading downloading,
      int position) {
    return new DownloadingItemClickListener(downloading, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterDownloading.onCancelClick(downloading, position, argument);
  }
}
