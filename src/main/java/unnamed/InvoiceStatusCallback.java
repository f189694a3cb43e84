/*
 * Called before and after an invoice's status is checked.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;

public interface InvoiceStatusCallback {
    void beforeInvoiceCheck();
    void afterInvoiceCheck(boolean result,InvoiceStatusModel response);

}
