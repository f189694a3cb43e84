/*
 * Lets a caller follow one SongDownloader: start, progress as current and total sizes cast to int,
 * then success or failure.
 */
package unnamed;

public interface DownloadCallback {
    void onStart();
    void onProgress(int progress, int total);
    void onSuccess();
    void onFailure();
}
