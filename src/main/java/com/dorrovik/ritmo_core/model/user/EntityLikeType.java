/*
 * Lists the three kinds of content a reaction can target; LikePostBody turns each constant into
 * its lowercase name.
 */
package com.dorrovik.ritmo_core.model.user;

public enum  EntityLikeType {
    ALBUM, TRACK, ARTIST
}
