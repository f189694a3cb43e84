/*
 * Action that runs SongDownloader.retry, which calls download again with the stored URL.
 * checkStoragePermission hands it to MainActivity to run after the permission request.
 */
package unnamed;

final class RetryRunnable
    implements Action {
  private final SongDownloader download;

  private RetryRunnable(SongDownloader download) {
    this.download = download;
  }

  public static Action create(SongDownloader download) {
    return new RetryRunnable(download);
  }

  @Override
  public void run() {
    download.retry();
  }
}
