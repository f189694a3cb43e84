/*
 * Request body carrying one username string, set once in the constructor and exposed only through
 * a getter, with no setter.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ResetPasswordPostBody {

    private String username;

    @SuppressWarnings("WeakerAccess")
    public ResetPasswordPostBody(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
