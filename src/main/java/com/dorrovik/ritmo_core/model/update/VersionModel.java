/*
 * Carries a version string, an update status, a description, an AppType and an array of MarketList
 * entries, with plain getters and setters. It has no constructor, so every field starts null until
 * it is set.
 */
package com.dorrovik.ritmo_core.model.update;

public class VersionModel {
    private String version;
    private String update_status;
    private String description;
    private AppType app_type;
    /**
     * The array is stored and returned by reference, so writes to its elements change this object.
     * Callers must check it for null before iterating, since it starts unset.
     */
    private MarketList[] market_list;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AppType getApp_type() {
        return app_type;
    }

    public void setApp_type(AppType app_type) {
        this.app_type = app_type;
    }

    public MarketList[] getMarket_list() {
        return market_list;
    }

    public void setMarket_list(MarketList[] market_list) {
        this.market_list = market_list;
    }
}
