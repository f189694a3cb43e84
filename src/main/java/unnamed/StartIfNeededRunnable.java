/*
 * Runnable that runs SongDownloader.startIfNeeded. download passes it to AuthFlowTask, so the
 * start checks run after that task.
 */
package unnamed;

final class StartIfNeededRunnable
    implements Runnable {
  private final SongDownloader download;

  private StartIfNeededRunnable(SongDownloader download) {
    this.download = download;
  }

  public static Runnable create(SongDownloader download) {
    return new StartIfNeededRunnable(download);
  }

  @Override
  public void run() {
    download.startIfNeeded();
  }
}
