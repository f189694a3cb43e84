/*
 * The two reactions a user can send; LikePostBody maps LIKE to "like" and any other value to
 * "dislike".
 */
package com.dorrovik.ritmo_core.model.user;

public enum LikeType {
    LIKE, DISLIKE
}
