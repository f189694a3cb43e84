/*
 * Starts an email resend through AuthorizationNetWorker and reports only whether it worked.
 * resendEmail2 shows loading and calls resendEmail with this presenter as listener. When
 * onNetworkLoad fires, the view hides its loading state and then receives the success flag.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.ResendEmailModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.AuthorizationNetWorker;

public class ResendEmailPresenter extends BasePresenter implements OnNetworkLoadListener {
    private ResendEmailView view;

    //region ----------------- Initial Methods -----------------
    public ResendEmailPresenter(NetworkContext preferences, ResendEmailView view) {
        super(preferences);
        this.view = view;
    }
    //endregion

    //region ----------------- User Interface Methods => View to Presenter (Loading Data) -----------------
    public void resendEmail2() {
        try {
            view.showLoading();
            AuthorizationNetWorker netWorker = new AuthorizationNetWorker(session);
            netWorker.resendEmail(this);
        } catch (Exception ex) {
            // The catch only prints, so if the worker throws, hideLoading is not called from here
            // and the loading state stays shown.
            ex.printStackTrace();
        }
    }
    //endregion

    //region ----------------- Network Response Handler => Presenter To Model -----------------
    @Override
    public void onNetworkLoad(boolean success, Object data, String message) {
        // The cast still runs, so data of another type throws here even though only success is
        // used.
        handleResendEmailResponse(success, (ResendEmailModel) data, message);
    }

    public void handleResendEmailResponse(boolean success, ResendEmailModel resendEmailModel, String message) {
        try {
            view.hideLoading();
            view.onResendEmailResult(success);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //endregion
}
