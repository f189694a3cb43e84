/*
 * Contract for updating the user profile bundle or phone number.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.user.ProfileBundle;

public interface ProfileUpdateAction {
    void updateProfile(ProfileBundle profileBundle, boolean showMsg);
    void updatePhone(String phone);
}
