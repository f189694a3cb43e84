package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterDownloading;

/**
 * Click handler that holds an AdapterDownloading and a row position fixed at creation. Clicks go
 * to onPlayLocalClick together with the clicked view.
 */
public final class DownloadingInnerClickListener implements View.OnClickListener {
  private final AdapterDownloading adapter;

  private final int position;

  private DownloadingInnerClickListener(AdapterDownloading adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterDownloading adapter,
      int position) {
    return new DownloadingInnerClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterDownloading.onPlayLocalClick(adapter, position, argument);
  }
}
