/*
 * Holds a registration body in one of two shapes: username, password and phone, or phone with
 * first_name and last_name. Each constructor fills only its own fields, and phone is the only
 * field the two shapes share.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import unnamed.NetworkContext;

/**
 * Unset fields stay null, and Gson leaves null fields out of the JSON.
 */
public class RegisterPostBody {
    private String username;
    private String password;
    private String phone;
    private String first_name;
    private String last_name;

    public RegisterPostBody(NetworkContext helper, String username, String password, String phone) {
        this.username = username;
        this.password = password;
        this.phone = phone;
    }

    public RegisterPostBody(String phone, String first_name, String last_name) {
        this.phone = phone;
        this.first_name = first_name;
        this.last_name = last_name;
    }
}
