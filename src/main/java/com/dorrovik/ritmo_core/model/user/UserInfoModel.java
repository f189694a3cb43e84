/*
 * A user profile that implements Serializable, so it can be passed around as a Java-serialized
 * object. It holds the user's names, email, username, two phone fields, an image path and two
 * verification flags. Only mob_number and the phone-verified flag have setters; every other value
 * keeps whatever it was filled with.
 */
package com.dorrovik.ritmo_core.model.user;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private String first_name;
    private String last_name;
    private String email;
    private String username;
    /**
     * phone is public and has no getter, unlike the other fields, and it is stored separately from
     * mob_number.
     */
    public String phone;
    private String mob_number;
    private String image_path_absolute;
    private boolean is_email_verified;
    private boolean is_phone_verified;

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public String getUsername() {
        return username;
    }

    public String getMob_number() {
        return mob_number;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    /**
     * The getters for the two flags keep the snake_case field names instead of using a camel-case
     * is prefix.
     */
    public boolean is_email_verified() {
        return is_email_verified;
    }

    public boolean is_phone_verified() {
        return is_phone_verified;
    }

    public void setMob_number(String mob_number) {
        this.mob_number = mob_number;
    }

    public void setIs_phone_verified(boolean is_phone_verified) {
        this.is_phone_verified = is_phone_verified;
    }
}
