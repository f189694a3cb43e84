/*
 * Wraps a single currency string given to the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class BalancePostBody {
    private String currency;

    public BalancePostBody(String currency) {
        this.currency = currency;
    }
}
