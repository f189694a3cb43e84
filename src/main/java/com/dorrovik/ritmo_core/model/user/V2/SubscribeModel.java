/*
 * Carries a single is_active flag, which is false until set.
 */
package com.dorrovik.ritmo_core.model.user.V2;

public class SubscribeModel {
    boolean is_active;
}
