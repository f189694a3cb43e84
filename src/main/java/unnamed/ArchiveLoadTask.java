/*
 * Runnable that calls the static FragmentArchive.selectCurrentPage with the fragment captured at
 * creation. This lets that call be scheduled or deferred as a task.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.archive.FragmentArchive;

public final class ArchiveLoadTask implements Runnable {
    private final FragmentArchive fragment;

    private ArchiveLoadTask(FragmentArchive fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(FragmentArchive fragment) {
        return new ArchiveLoadTask(fragment);
    }

    @Override
    public void run() {
        FragmentArchive.selectCurrentPage(fragment);
    }
}
