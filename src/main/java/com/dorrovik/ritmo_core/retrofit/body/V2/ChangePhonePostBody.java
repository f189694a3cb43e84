/*
 * Wraps a single phone string as a request body; its one getter, getUsername, returns that phone
 * value.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class ChangePhonePostBody {

    private String phone;

    @SuppressWarnings("WeakerAccess")
    public ChangePhonePostBody(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return phone;
    }
}
