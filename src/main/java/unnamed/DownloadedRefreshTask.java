/*
 * Runnable capturing one FragmentDownloaded. Running it calls the static runRefreshDownloadList
 * for that fragment, so a refresh can be scheduled as a task.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.archive.FragmentDownloaded;

public final class DownloadedRefreshTask implements Runnable {
    private final FragmentDownloaded fragment;

    private DownloadedRefreshTask(FragmentDownloaded fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new task on every call, each bound to the given fragment.
     */
    public static Runnable create(FragmentDownloaded fragment) {
        return new DownloadedRefreshTask(fragment);
    }

    @Override
    public void run() {
        FragmentDownloaded.runRefreshDownloadList(fragment);
    }
}
