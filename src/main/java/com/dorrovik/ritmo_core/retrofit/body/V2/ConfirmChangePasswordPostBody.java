/*
 * Carries a token, a code and a password together. All three are fixed at construction and have no
 * getters.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ConfirmChangePasswordPostBody {
    private String token;
    private String code;
    private String password;

    public ConfirmChangePasswordPostBody(String token, String code, String password) {
        this.token = token;
        this.code = code;
        this.password = password;
    }
}
