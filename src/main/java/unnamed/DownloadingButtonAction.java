/*
 * Binds a download row's resume action to the adapter, row position and view holder captured when
 * the listener is built. When CustomButtonDownload fires onAction, all three are handed unchanged
 * to AdapterDownloading.onResumeClick.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.download.AdapterDownloading;
import com.dorrovik.ritmo.utils.widgets.common.CustomButtonDownload;

public final class DownloadingButtonAction
        implements CustomButtonDownload.ActionListener {
  private final AdapterDownloading downloading;

  /**
   * Row index fixed at creation; it is not re-read when the action fires.
   */
  private final int position;

  private final AdapterDownloading.ViewHolder holder;

  private DownloadingButtonAction(AdapterDownloading downloading, int position,
      AdapterDownloading.ViewHolder holder) {
    this.downloading = downloading;
    this.position = position;
    this.holder = holder;
  }

  public static CustomButtonDownload.ActionListener create(
      AdapterDownloading downloading, int position,
      AdapterDownloading.ViewHolder holder) {
    return new DownloadingButtonAction(downloading, position, holder);
  }

  @Override
  public void onAction() {
    AdapterDownloading.onResumeClick(downloading, position, holder);
  }
}
