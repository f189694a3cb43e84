/*
 * Holds a single url string, exposed only through a getter.
 */
package com.dorrovik.ritmo_core.model.update;

public class MarketList {
    private String url;

    public String getUrl() {
        return url;
    }
}
