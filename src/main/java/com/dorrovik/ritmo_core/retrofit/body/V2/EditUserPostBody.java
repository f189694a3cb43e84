/*
 * Carries first_name, last_name and email exactly as given; any null passed in stays null.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

@SuppressWarnings("unused")
public class EditUserPostBody {
    private String first_name;
    private String last_name;
    private String email;

    public EditUserPostBody(String first_name, String last_name, String email) {
        this.first_name = first_name;
        this.last_name = last_name;
        this.email = email;
    }
}
