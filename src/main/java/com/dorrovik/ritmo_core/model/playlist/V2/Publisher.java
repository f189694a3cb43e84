/*
 * Identifies a publisher by uid, name_fa and uri; none of these fields has an accessor.
 */
package com.dorrovik.ritmo_core.model.playlist.V2;

public class Publisher {
    String uid;
    String name_fa;
    String uri;
}
