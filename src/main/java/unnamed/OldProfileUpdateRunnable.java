/*
 * Runnable that freezes a fragment, a refresh flag, a user model and a name at creation, and on
 * run passes all four unchanged to FragmentProfileOld.showUpdateResultOf.
 */
package unnamed;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfileOld;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;

public final class OldProfileUpdateRunnable implements Runnable {
    private final FragmentProfileOld profileFragment;
    private final boolean refresh;
    private final UserInfoModel user;
    private final String name;

    private OldProfileUpdateRunnable(FragmentProfileOld profileFragment, boolean refresh, UserInfoModel user, String name) {
        this.profileFragment = profileFragment;
        this.refresh = refresh;
        this.user = user;
        this.name = name;
    }

    /**
     * All four fields are final, so running it again repeats the same call with the same
     * arguments.
     */
    public static Runnable create(FragmentProfileOld profileFragment, boolean refresh, UserInfoModel user, String name) {
        return new OldProfileUpdateRunnable(profileFragment, refresh, user, name);
    }

    @Override
    public void run() {
        FragmentProfileOld.showUpdateResultOf(profileFragment, refresh, user, name);
    }
}
