/*
 * Builds a reaction request body by turning the two enums into lowercase strings and keeping the
 * content id exactly as given.
 */
package com.dorrovik.ritmo_core.retrofit.body;

import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;

public class LikePostBody {
    private String type;
    private String content_id;
    private String entity;


    public LikePostBody(LikeType likeType, String content_id, EntityLikeType entityType) {
        // Any value other than LIKE becomes "dislike". A null likeType throws NullPointerException
        // here because equals is called on it.
        this.type = likeType.equals(LikeType.LIKE) ? "like" : "dislike";
        this.content_id = content_id;
        this.entity = parseEntityType(entityType);
    }

    private String parseEntityType(EntityLikeType entityLikeType){
        // ALBUM gives "album", TRACK gives "track" and ARTIST gives "artist". A null argument
        // throws NullPointerException at the first equals call.
        return entityLikeType.equals(EntityLikeType.ALBUM) ? "album" : entityLikeType.equals(EntityLikeType.TRACK) ? "track" :
                entityLikeType.equals(EntityLikeType.ARTIST) ? "artist" : "";
    }
}
