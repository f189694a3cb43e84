/*
 * Holds one charge: a transaction uid, an integer amount, a payment link and details. The
 * constructor sets the first three, and details stays null until setDetails is called.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class ChargeModel {
    String payment_transaction_uid;
    int amount ;
    String peyment_link;
    String details;

    /**
     * Argument order differs from field order: the link comes second and the amount third.
     */
    public ChargeModel(String payment_transaction_uid, String peyment_link, int amount) {
        this.payment_transaction_uid = payment_transaction_uid;
        this.amount = amount;
        this.peyment_link = peyment_link;
    }

    public String getPayment_transaction_uid() {
        return payment_transaction_uid;
    }

    public void setPayment_transaction_uid(String payment_transaction_uid) {
        this.payment_transaction_uid = payment_transaction_uid;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }



    public String getPeyment_link() {
        return peyment_link;
    }

    public void setPeyment_link(String peyment_link) {
        this.peyment_link = peyment_link;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
