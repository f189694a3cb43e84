/*
 * Groups a user name, first name, last name and phone, all taken from the constructor, so the four
 * travel together as one object. None of them can be changed afterwards.
 */
package com.dorrovik.ritmo_core.model.user;

import java.io.File;

/**
 * file is never set by the constructor and stays null.
 */
public class ProfileBundle {
    private String userName;
    private String firstName;
    private String lastName;
    private String phone;
    private File file;

    /**
     * Stores the four values exactly as given; none is checked for null or empty.
     */
    public ProfileBundle(String userName, String firstName, String lastName, String phone) {
        this.userName = userName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public File getFile() {
        return file;
    }
}
