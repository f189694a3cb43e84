/*
 * Stand-in for the listener of the download manager library that the app uses (not served by any
 * registry; see DownloadManager). Every callback runs on the main thread.
 */
package unnamed;

public interface DownloadEvents {

    /**
     * The server answered; totalBytes is -1 when it sent no length.
     */
    void onStart(int id, long totalBytes);

    void onProgress(int id, long downloadedBytes, long totalBytes);

    /**
     * code is the HTTP status, or -1 when the transfer itself failed.
     */
    void onFailure(int id, int code, String reason);

    /**
     * A failed attempt is about to be made again.
     */
    default void onRetry(int id) {
    }

    default void onCancel(int id) {
    }

    /**
     * The file is complete at filePath. Listeners name this event onComplete or onSuccess; the
     * manager calls onComplete, which by default hands on to onSuccess.
     */
    default void onComplete(int id, String filePath) {
        onSuccess(id, filePath);
    }

    default void onSuccess(int id, String filePath) {
    }
}
