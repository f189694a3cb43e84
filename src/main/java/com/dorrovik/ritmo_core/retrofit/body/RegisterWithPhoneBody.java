/*
 * Wraps a single phone string, set by the constructor and never changed.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class RegisterWithPhoneBody {
    private String phone;

    public RegisterWithPhoneBody(String phone) {
        this.phone = phone;
    }
}
