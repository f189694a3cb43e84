/*
 * Click listener bound to one FragmentProfileOld; each click passes that fragment and the clicked
 * view to the static FragmentProfileOld.navigateBackOf.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentProfileOld;

public final class OldProfileClickListener implements View.OnClickListener {
    /**
     * Final, so every click passes the same fragment captured at creation.
     */
    private final FragmentProfileOld profileFragment;

    private OldProfileClickListener(FragmentProfileOld profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static View.OnClickListener create(FragmentProfileOld profileFragment) {
        return new OldProfileClickListener(profileFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentProfileOld.navigateBackOf(profileFragment, view);
    }

}
