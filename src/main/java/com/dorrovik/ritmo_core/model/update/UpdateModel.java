/*
 * Groups a VersionModel and a WebSocketModel into one object. With no constructor, both fields
 * start null until setVersion and setWs are called.
 */
package com.dorrovik.ritmo_core.model.update;

public class UpdateModel {
    private VersionModel version;
    private WebSocketModel ws;

    public VersionModel getVersion() {
        return version;
    }

    public void setVersion(VersionModel version) {
        this.version = version;
    }

    public WebSocketModel getWs() {
        return ws;
    }

    public void setWs(WebSocketModel ws) {
        this.ws = ws;
    }
}
