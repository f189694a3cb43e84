/*
 * Wraps a single token string, set once by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class RegisterToPushPostBody {
    private String token;

    public RegisterToPushPostBody(String token) {
        this.token = token;
    }
}
