/*
 * Records one purchased item: its type and uid, the transaction uid, an order date and a payment
 * type. All five are strings set together by the constructor, and each can be replaced through its
 * setter.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class PurchaseItem {
    private String item_type ;
    private String item_uid ;
    private String transaction_uid ;
    /**
     * order_date is a String, so no date format is checked or parsed here, and callers get back
     * exactly the text they stored.
     */
    private String order_date ;
    private String payment_type ;

    /**
     * Takes five strings in field order, so the compiler cannot catch two arguments that have been
     * swapped.
     */
    public PurchaseItem(String item_type, String item_uid, String transaction_uid, String order_date, String payment_type) {
        this.item_type = item_type;
        this.item_uid = item_uid;
        this.transaction_uid = transaction_uid;
        this.order_date = order_date;
        this.payment_type = payment_type;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getItem_uid() {
        return item_uid;
    }

    public void setItem_uid(String item_uid) {
        this.item_uid = item_uid;
    }

    public String getTransaction_uid() {
        return transaction_uid;
    }

    public void setTransaction_uid(String transaction_uid) {
        this.transaction_uid = transaction_uid;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
