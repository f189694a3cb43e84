/*
 * Lifecycle states TrackPlayer records: NONE at start, then PREPARING, playing, paused, stopped or
 * ERROR.
 */
package unnamed;

public enum PlaybackState {
    PLAY_STATE,
    PAUSE_STATE,
    STOP_STATE,
    NONE,
    ERROR,
    PREPARING
}
