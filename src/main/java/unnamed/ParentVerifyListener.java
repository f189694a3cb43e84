/*
 * Passes a number-verification result, the flag and its IsVerifyModel, unchanged to
 * VerifyNumberDialog.handleVerifyResult.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;

final class ParentVerifyListener implements NumberVerifyCallback {

    private final VerifyNumberDialog dialog;

    private ParentVerifyListener(VerifyNumberDialog dialog) {
        this.dialog = dialog;
    }

    public static NumberVerifyCallback create(VerifyNumberDialog dialog) {
        return new ParentVerifyListener(dialog);
    }

    @Override public void onVerifyResult(boolean isVerified, IsVerifyModel model) {
        dialog.handleVerifyResult(isVerified, model);
    }

}
