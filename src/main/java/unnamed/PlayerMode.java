package unnamed;

/**
 * Player modes
 */
public enum PlayerMode {
    /**
     * Declaration order fixes ordinal() and values() order, so reordering changes both.
     */
    REGULAR,
    UNLIMITED,
    RADIO
}
