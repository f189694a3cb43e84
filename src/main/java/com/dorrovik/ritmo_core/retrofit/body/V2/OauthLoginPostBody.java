/*
 * Holds a username and a password, both set once by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class OauthLoginPostBody {
    private String username;
    private String password;

    public OauthLoginPostBody(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
