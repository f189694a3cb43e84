/*
 * Holds the username and password given to the constructor, with no getters to read them back.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import unnamed.NetworkContext;

public class TokenPostBody {
    private String username;
    private String password;

    public TokenPostBody(NetworkContext helper, String username, String password) {
        this.username = username;
        this.password = password;
    }
}
