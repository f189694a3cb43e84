/*
 * Wraps a single phone string given to the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class RegisterUserPostBody {
    private String phone;

    public RegisterUserPostBody(String phone) {
        this.phone = phone;
    }
}
