/*
 * Holds an invoice status as a plain string, next to a nested enum of four status names.
 */
package com.dorrovik.ritmo_core.model.payment;

public class InvoiceStatusModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public enum EStatus {
        SUCCESS, REVERTED, CANCELLED_BY_USER_IN_GATEWAY, NOT_ENOUGH_BALANCE
    }
}
