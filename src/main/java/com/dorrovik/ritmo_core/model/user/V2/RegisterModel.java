/*
 * Carries a token and its validation_seconds, the latter kept as a string.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class RegisterModel {
    String token;
    String validation_seconds;
}
