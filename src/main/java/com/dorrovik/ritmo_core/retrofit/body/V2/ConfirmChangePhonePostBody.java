/*
 * Pairs a token with a code, both fixed by the constructor and without getters.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ConfirmChangePhonePostBody {
    private String token;
    private String code;

    public ConfirmChangePhonePostBody(String token, String code) {
        this.token = token;
        this.code = code;
    }
}
