/*
 * Adapts one FragmentProfileOld to the Action interface: each run call passes that fragment to the
 * static FragmentProfileOld.refreshViewsOf.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfileOld;

public final class OldProfileRunnable implements Action {
    private final FragmentProfileOld profileFragment;

    private OldProfileRunnable(FragmentProfileOld profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * Callers receive the Action type, not this class.
     */
    public static Action create(FragmentProfileOld profileFragment) {
        return new OldProfileRunnable(profileFragment);
    }

    @Override
    public void run() {
        FragmentProfileOld.refreshViewsOf(profileFragment);
    }
}
