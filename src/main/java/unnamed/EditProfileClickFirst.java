/*
 * Click listener bound to one FragmentEditProfile; each click hands that fragment and the clicked
 * view to the static FragmentEditProfile.handleAvatarClick.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentEditProfile;

public final class EditProfileClickFirst implements View.OnClickListener {
    /**
     * A strong reference, kept for as long as the view holds this listener.
     */
    private final FragmentEditProfile profileFragment;

    private EditProfileClickFirst(FragmentEditProfile profileFragment) {
        this.profileFragment = profileFragment;
    }

    public static View.OnClickListener create(FragmentEditProfile profileFragment) {
        return new EditProfileClickFirst(profileFragment);
    }

    @Override
    public void onClick(View view) {
        FragmentEditProfile.handleAvatarClick(profileFragment, view);
    }
}
