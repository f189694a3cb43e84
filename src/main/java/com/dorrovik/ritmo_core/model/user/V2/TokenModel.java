/*
 * Pairs a token string with its validity period, both set by the constructor and replaceable
 * through setters without checks.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class TokenModel {
    private String token;
    /**
     * Like valid_seconds in DownloadToken, the period is kept as text, so it must be parsed before
     * any expiry arithmetic.
     */
    private String validation_seconds;

    public TokenModel(String token, String validation_seconds) {
        this.token = token;
        this.validation_seconds = validation_seconds;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getValidation_seconds() {
        return validation_seconds;
    }

    public void setValidation_seconds(String validation_seconds) {
        this.validation_seconds = validation_seconds;
    }
}
