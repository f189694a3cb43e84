/*
 * Two hooks: one before an update request, one with its result, model and message.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.user.UserInfoModel;

public interface VerifyNumberCallback {
    void cancelProgressAfterUpdate(boolean result,UserInfoModel model,String msg);
    void showProgressBeforeUpdate();
}
