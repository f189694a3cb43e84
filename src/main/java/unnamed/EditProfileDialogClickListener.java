package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorrovik.ritmo.fragment.setting.profile.FragmentEditProfile;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Click listener that holds one Dialog. On click it passes that dialog and the view to
 * FragmentEditProfile.onDialogCancelClick.
 */
public final class EditProfileDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    private EditProfileDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Dialog dialog) {
        return new EditProfileDialogClickListener(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        FragmentEditProfile.onDialogCancelClick(dialog, view);

    }
}
