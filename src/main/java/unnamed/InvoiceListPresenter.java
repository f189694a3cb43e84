/*
 * Loads one page of invoices chosen by the caller and hands the list to InvoiceListCallback.
 * Unlike the other paged presenters, it keeps no page counter or end flag; callers pass the page
 * number each time.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.worker.PaymentNetWorker;

import java.util.List;

public class InvoiceListPresenter extends BasePresenter implements OnNetworkLoadListener {
    private InvoiceListCallback callback;

    @Override
    public void onNetworkLoad(boolean result, Object resultObject, String errors) {
        // The raw List cast checks only the container; elements are not checked against
        // OrderStatusModel until they are read.
        onInvoicesLoaded(result, (List) resultObject, errors);
    }

    public InvoiceListPresenter(NetworkContext session, InvoiceListCallback callback) {
        super(session);
        this.callback = callback;
    }

    public void loadInvoices(int page) {
        try {
            callback.onLoadStart();
            new PaymentNetWorker(session).invoiceListAPI(page, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onInvoicesLoaded(boolean result, List<OrderStatusModel> response, String errors) {
        try {
            callback.onInvoicesResult(result, result ? response : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
