/*
 * Stand-in for the request of the download manager library that the app uses (not served by any
 * registry; see DownloadManager): what to fetch, where to write it and whom to tell.
 */
package unnamed;

public class DownloadRequest {

    public enum Priority {
        LOW, NORMAL, HIGH
    }

    private int downloadId;
    private String url;
    private String destinationPath;
    private int retryCount;
    private Priority priority = Priority.NORMAL;
    private DownloadEvents listener;

    public DownloadRequest setDownloadId(int downloadId) {
        this.downloadId = downloadId;
        return this;
    }

    public DownloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
        return this;
    }

    /**
     * How many more attempts follow a failed one.
     */
    public DownloadRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setListener(DownloadEvents listener) {
        this.listener = listener;
        return this;
    }

    int getDownloadId() {
        return downloadId;
    }

    String getUrl() {
        return url;
    }

    String getDestinationPath() {
        return destinationPath;
    }

    int getRetryCount() {
        return retryCount;
    }

    Priority getPriority() {
        return priority;
    }

    DownloadEvents getListener() {
        return listener;
    }
}
