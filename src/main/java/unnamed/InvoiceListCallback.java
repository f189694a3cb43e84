/*
 * Receives the start and the outcome of loading one page of invoices.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;

import java.util.List;

public interface InvoiceListCallback {
    void onLoadStart();
    void onInvoicesResult(boolean result,List<OrderStatusModel> response);
}
