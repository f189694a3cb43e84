/*
 * Carries only first_name and last_name, the same shape as RegisterPostBody's second constructor
 * without phone.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class RegisterPostBodyWithoutPhoneNumber {
    private String first_name;
    private String last_name;

    public RegisterPostBodyWithoutPhoneNumber(String first_name, String last_name) {
        this.first_name = first_name;
        this.last_name = last_name;
    }
}
