/*
 * Repeat choices; TrackPlayer stores one, defaulting to ALL, but its advancing never reads it.
 */
package unnamed;

public enum RepeatMode {
    OFF,
    ONCE,
    ALL
}
