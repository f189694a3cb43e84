/*
 * Wraps a single code string, which only the constructor sets.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class SendVerificationCodePostBody {
    private String code;

    public SendVerificationCodePostBody(String code) {
        this.code = code;
    }
}
