/*
 * Sends profile or phone-number updates through a GeneralNetWorker and reports back to a
 * VerifyNumberCallback. Both updateProfile and updatePhone call showProgressBeforeUpdate before
 * sending, and both replies arrive at the same onNetworkLoad, so one handler serves the two
 * requests and has no way to tell them apart.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.GeneralNetWorker;

public class ProfileUpdatePresenter extends BasePresenter implements ProfileUpdateAction, OnNetworkLoadListener {
    private VerifyNumberCallback callback;

    public ProfileUpdatePresenter(NetworkContext networkContext, VerifyNumberCallback callback) {
        super(networkContext);
        this.callback = callback;
    }

    public void handleProfileResult(boolean b, UserInfoModel dataModel, String msg) {
        try {
            // On success the model goes through; on failure it is replaced by null, while b and
            // the message are still passed on.
            if (b) {
                callback.cancelProgressAfterUpdate(b, dataModel, msg);
            } else {
                callback.cancelProgressAfterUpdate(b, null, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProfile(ProfileBundle profileBundle, boolean showMsg) {
        try {
            callback.showProgressBeforeUpdate();
            new GeneralNetWorker(session).updateUserProfileAPI(profileBundle, showMsg, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePhone(String phone) {
        try {
            callback.showProgressBeforeUpdate();
            new GeneralNetWorker(session).updatePhoneNumber(phone, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkLoad(boolean b, Object dataModel, String s) {
        // Both requests must yield a UserInfoModel or null; any other type throws
        // ClassCastException here, outside the handler's try.
        handleProfileResult(b, (UserInfoModel) dataModel, s);
    }
}
