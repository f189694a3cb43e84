/*
 * A user given by uid, phone, email, first_name and last_name, with no accessors.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class UserModel {
    String uid;
    String phone;
    String email;
    String first_name;
    String last_name;
}
