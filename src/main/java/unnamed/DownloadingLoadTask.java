/*
 * Runnable capturing one FragmentDownloading. Running it calls the static runPopulateList for that
 * fragment, so the population can be scheduled or deferred as a task.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.archive.FragmentDownloading;

public final class DownloadingLoadTask implements Runnable {
    private final FragmentDownloading fragment;

    private DownloadingLoadTask(FragmentDownloading fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new task on every call; nothing is cached.
     */
    public static Runnable create(FragmentDownloading fragment) {
        return new DownloadingLoadTask(fragment);
    }

    @Override
    public void run() {
        FragmentDownloading.runPopulateList(fragment);
    }
}
