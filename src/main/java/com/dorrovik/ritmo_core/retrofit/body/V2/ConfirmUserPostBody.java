/*
 * Pairs a token with a code, the same shape as the other Confirm bodies.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ConfirmUserPostBody {
    private String token;
    private String code;

    public ConfirmUserPostBody(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
