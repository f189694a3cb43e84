/*
 * Runnable that captures one Download through create() and, when run, passes it to
 * Download.startDownload, so the start can be posted or deferred.
 */
package unnamed;

import com.dorrovik.ritmo.utils.widgets.common.Download;

public final class DownloadRunnable implements Runnable {
  
  private final Download download;
  
  private DownloadRunnable(final Download download) {
    this.download = download;
  }
  
  public static Runnable create(final Download download) {
    return new DownloadRunnable(download);
  }
  
  @java.lang.Override
  public void run() {
    Download.startDownload(download);
  }
}
