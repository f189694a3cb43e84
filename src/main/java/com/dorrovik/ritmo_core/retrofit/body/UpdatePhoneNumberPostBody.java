/*
 * Carries one phone number string as a request body, stored as given.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class UpdatePhoneNumberPostBody {
    private String phone;

    public UpdatePhoneNumberPostBody(String phoneNumber) {
        this.phone = phoneNumber;
    }
}
