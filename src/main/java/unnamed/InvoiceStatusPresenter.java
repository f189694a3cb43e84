/*
 * Checks the status of one invoice. checkInvoice calls beforeInvoiceCheck, then asks the payment
 * worker with the presenter as listener, and onInvoiceChecked passes the model, or null on
 * failure, to afterInvoiceCheck.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentNetWorker;

public class InvoiceStatusPresenter extends BasePresenter implements OnNetworkLoadListener{
    private InvoiceStatusCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        // The error text is not passed on.
        onInvoiceChecked(result,(InvoiceStatusModel)resultObject, errors);
    }

    public InvoiceStatusPresenter(NetworkContext session, InvoiceStatusCallback callback) {
        super(session);
        this.callback = callback;
    }

    public void checkInvoice(String invoiceId) {
        try {
            // beforeInvoiceCheck runs first, so if the worker throws, afterInvoiceCheck is never
            // called for this check.
            callback.beforeInvoiceCheck();
            new PaymentNetWorker(session).invoiceStatusCheck(invoiceId,  this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onInvoiceChecked(boolean result, InvoiceStatusModel response, String errors) {
        try {
            callback.afterInvoiceCheck(result, result ? response : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
