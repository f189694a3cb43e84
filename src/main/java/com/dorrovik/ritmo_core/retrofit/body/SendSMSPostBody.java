/*
 * Wraps a single phone string, the same shape as RegisterWithPhoneBody.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class SendSMSPostBody {
    private String phone;

    public SendSMSPostBody(String phone) {
        this.phone = phone;
    }
}
