/*
 * Carries a single is_verified flag, which is false until set.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class ChargeVerifyModel {
    boolean is_verified;
}
