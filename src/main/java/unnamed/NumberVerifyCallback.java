/*
 * Receives the result of a number-verification check and its model.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.verify.IsVerifyModel;

public interface NumberVerifyCallback {
    void onVerifyResult(boolean b, IsVerifyModel generalDataModel);
}
