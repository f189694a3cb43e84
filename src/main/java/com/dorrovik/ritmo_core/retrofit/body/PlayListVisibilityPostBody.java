/*
 * Carries only an is_private flag, fixed by the constructor.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class PlayListVisibilityPostBody {
    private boolean is_private;

    public PlayListVisibilityPostBody(boolean is_private) {
        this.is_private = is_private;
    }
}
