/*
 * Describes a payment gateway by uid, name_fa, description and an integer tax_percent.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class GateWay {
    String uid;
    String name_fa;
    String description;
    int tax_percent;
}
