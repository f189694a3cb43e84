package unnamed;

/**
 * Source types for playback
 */
public enum TrackSource {
    /**
     * Declaration order fixes ordinal() and values() order, so reordering changes both.
     */
    STREAM,
    LOCAL
}
