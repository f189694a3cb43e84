/*
 * Click listener holding one FragmentArchive. Every click hands that fragment and the clicked view
 * to the static FragmentArchive.handleNavigationClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.archive.FragmentArchive;

public final class ArchiveClickListener2 implements View.OnClickListener {
    private final FragmentArchive fragment;

    private ArchiveClickListener2(FragmentArchive fragment) {
        this.fragment = fragment;
    }

    /**
     * Creates a new listener on each call; nothing is cached.
     */
    public static View.OnClickListener create(FragmentArchive fragment) {
        return new ArchiveClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        FragmentArchive.handleNavigationClick(fragment, view);
    }
}
