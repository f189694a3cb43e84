/*
 * Runnable that runs SongDownloader.fetchStreamLink; startIfNeeded passes it to AuthFlowTask.
 */
package unnamed;

final class FetchLinkRunnable implements Runnable {
  private final SongDownloader download;

  private FetchLinkRunnable(SongDownloader download) {
    this.download = download;
  }

  public static Runnable create(SongDownloader download) {
    return new FetchLinkRunnable(download);
  }

  @Override
  public void run() {
    download.fetchStreamLink();
  }
}
