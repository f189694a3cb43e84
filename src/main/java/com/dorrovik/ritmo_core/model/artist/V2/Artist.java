/*
 * Holds an artist's uid, names, slug and a list of image strings.
 */
package com.dorrovik.ritmo_core.model.artist.V2;

import java.util.ArrayList;

public class Artist {
    String uid;
    String name_fa;
    String name_en;
    String slug;
    ArrayList<String> images;
}
