/*
 * Click listener that captures a Dialog, not a fragment, and on each click passes it with the
 * clicked view to FragmentEditProfile.onDialogCancelClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentEditProfile;

public final class EditProfileDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private EditProfileDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Each dialog needs its own listener, since the dialog is fixed at creation.
     */
    public static View.OnClickListener create(Dialog dialog) {
        return new EditProfileDialogClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        FragmentEditProfile.onDialogCancelClick(dialog, view);

    }
}
