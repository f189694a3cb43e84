/*
 * Wraps a single message string that can be read but has no setter or constructor.
 */
package com.dorrovik.ritmo_core.model.auth;

public class ResendEmailModel {
    private String message ;

    public String getMessage() {
        return message;
    }
}
