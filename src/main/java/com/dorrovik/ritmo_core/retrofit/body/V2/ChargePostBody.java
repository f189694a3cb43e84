/*
 * Pairs an int amount with a gateway_uid; both are fixed by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ChargePostBody {
    private int amount;
    private String gateway_uid;

    public ChargePostBody(int amount, String gateway_uid) {
        this.amount = amount;
        this.gateway_uid = gateway_uid;
    }
}
