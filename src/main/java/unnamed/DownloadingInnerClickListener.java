package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterDownloading$1;

/**
 * Click handler that holds an AdapterDownloading$1 and a row position fixed at creation. Clicks go
 * to onPlayLocalClick together with the clicked view.
 */
public final class DownloadingInnerClickListener implements View.OnClickListener {
  private final AdapterDownloading$1 adapter;

  private final int position;

  private DownloadingInnerClickListener(AdapterDownloading$1 adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(AdapterDownloading$1 adapter,
      int position) {
    return new DownloadingInnerClickListener(adapter, position);
  }

  @Override
  public void onClick(View argument) {
    AdapterDownloading$1.onPlayLocalClick(adapter, position, argument);
  }
}
