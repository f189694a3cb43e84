/*
 * Wraps the invoice_id that PaymentNetWorker.invoiceStatusCheck sends.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class InvoiceStatusPostBody {
    private String invoice_id;

    public InvoiceStatusPostBody(String invoice_id) {
        this.invoice_id = invoice_id;
    }
}
