/*
 * Holds a balance as a single int, which is zero until set.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class UserBalanceModel {
    int balance;
}
