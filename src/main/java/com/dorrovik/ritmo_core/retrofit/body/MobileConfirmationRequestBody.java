/*
 * Holds a token and a code as one request body; both are stored as given, and this class has no
 * accessors for them.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class MobileConfirmationRequestBody {
    private String token;
    private String code;

    public MobileConfirmationRequestBody(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
