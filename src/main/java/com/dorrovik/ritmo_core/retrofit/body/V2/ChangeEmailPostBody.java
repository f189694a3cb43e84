/*
 * Wraps a single email string given to the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ChangeEmailPostBody {
    private String email;

    public ChangeEmailPostBody(String email) {
        this.email = email;
    }
}
