/*
 * Click listener bound to one FragmentEditProfile; each click hands that fragment and the clicked
 * view to the static FragmentEditProfile.handleBackClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentEditProfile;

public final class EditProfileClickSecond implements View.OnClickListener {
    /**
     * Final, so every click passes the same fragment captured at creation.
     */
    private final FragmentEditProfile profileFragment;

    private EditProfileClickSecond(FragmentEditProfile profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static View.OnClickListener create(FragmentEditProfile profileFragment) {
        return new EditProfileClickSecond(profileFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentEditProfile.handleBackClick(profileFragment, view);
    }

}
