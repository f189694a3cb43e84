/*
 * Carries a single email string as a request body, set once by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class ResetPasswordPostBody {
    private String email;

    public ResetPasswordPostBody(String email) {
        this.email = email;
    }

    public String getUsername() {
        return email;
    }
}
