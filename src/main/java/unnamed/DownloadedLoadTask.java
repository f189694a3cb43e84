/*
 * Runnable capturing one FragmentDownloaded. Running it calls the static runPopulateDownloadList
 * for that fragment, so the list population can be scheduled as a task.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.archive.FragmentDownloaded;

public final class DownloadedLoadTask implements Runnable {
    private final FragmentDownloaded fragment;

    private DownloadedLoadTask(FragmentDownloaded fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new task on every call, each bound to the given fragment.
     */
    public static Runnable create(FragmentDownloaded fragment) {
        return new DownloadedLoadTask(fragment);
    }

    @Override
    public void run() {
        FragmentDownloaded.runPopulateDownloadList(fragment);
    }
}
