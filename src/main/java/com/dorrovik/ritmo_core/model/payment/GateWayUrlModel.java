/*
 * Carries a payment gateway result as plain fields: a numeric code, an order id, gateway and
 * redirect URLs, and a has_url flag. Each one is read and written through its own accessor.
 */
package com.dorrovik.ritmo_core.model.payment;

public class GateWayUrlModel {
    private int code, order_id;
    private String gateway_url, redirect_url;
    /**
     * This flag is set separately from gateway_url, so nothing here ties it to whether that URL is
     * present; it defaults to false.
     */
    private boolean has_url;


    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getGateway_url() {
        return gateway_url;
    }

    public void setGateway_url(String gateway_url) {
        this.gateway_url = gateway_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isHas_url() {
        return has_url;
    }

    public void setHas_url(boolean has_url) {
        this.has_url = has_url;
    }
}
