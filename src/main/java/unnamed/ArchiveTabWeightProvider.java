/*
 * Supplies tab indicator colors for a SlidingTabLayout by delegating each position to the static
 * FragmentArchive.resolveAccentColor.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.archive.FragmentArchive;
import com.dorrovik.ritmo.utils.widgets.tabs.SlidingTabLayout;

public final class ArchiveTabWeightProvider implements SlidingTabLayout.TabColorizer {
    /**
     * Created once at class initialization and shared, because the class has no fields.
     */
    private static final ArchiveTabWeightProvider instance = new ArchiveTabWeightProvider();

    private ArchiveTabWeightProvider() {
    }

    public static SlidingTabLayout.TabColorizer getInstance() {
        return instance;
    }

    @Override
    public int getIndicatorColor(int position) {
        // Passes the tab position through unchanged and returns whatever color that method
        // resolves.
        return FragmentArchive.resolveAccentColor(position);
    }
}
