/*
 * Payment outcome callbacks, one for failure and one for completion.
 */
package com.dorrovik.ritmo.payment;

public interface PaymentHelperListener {
    void setOnPaymentFailedListener();

    void setOnPaymentCompleteListener();
}
