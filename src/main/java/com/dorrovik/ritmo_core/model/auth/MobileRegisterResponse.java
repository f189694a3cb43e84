/*
 * Holds a token and its expire_seconds, which is kept as a string rather than a number.
 */
package com.dorrovik.ritmo_core.model.auth;

public class MobileRegisterResponse {
    private String token;
    private String expire_seconds;

    public String getToken() {
        return token;
    }

    public String getExpireSeconds() {
        return expire_seconds;
    }
}
