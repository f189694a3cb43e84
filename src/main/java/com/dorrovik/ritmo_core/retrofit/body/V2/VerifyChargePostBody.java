/*
 * Request body carrying one transaction_uid string; the constructor sets it, and the getter and
 * setter read or replace it without any validation, so null passes through.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class VerifyChargePostBody {

    private String transaction_uid;

    @SuppressWarnings("WeakerAccess")
    public VerifyChargePostBody(String transaction_uid) {
        this.transaction_uid = transaction_uid;
    }

    public String getTransaction_uid() {
        return transaction_uid;
    }

    public void setTransaction_uid(String transaction_uid) {
        this.transaction_uid = transaction_uid;
    }
}
