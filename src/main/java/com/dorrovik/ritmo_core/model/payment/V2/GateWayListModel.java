/*
 * Wraps an array of GateWay entries that is stored and returned by reference, so callers share the
 * same array.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class GateWayListModel {

    GateWay[] gateways;

    public GateWayListModel(GateWay[] gateways) {
        this.gateways = gateways;
    }

    public GateWay[] getGateways() {
        return gateways;
    }

    public void setGateways(GateWay[] gateways) {
        this.gateways = gateways;
    }
}
