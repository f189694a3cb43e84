/*
 * Holds an int interval, an enable flag and an address string. With no constructor, they read 0,
 * false and null until their setters run.
 */
package com.dorrovik.ritmo_core.model.update;

public class WebSocketModel {
    /**
     * The unit of interval is not fixed here, and 0 is also what an unset model reports.
     */
    private int interval;
    private boolean is_enable;
    private String ws_address;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean is_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public String getWs_address() {
        return ws_address;
    }

    public void setWs_address(String ws_address) {
        this.ws_address = ws_address;
    }
}
