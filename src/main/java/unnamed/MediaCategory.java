/*
 * Enum of five category constants, ALBUM through ARCHIVE; ordinal() follows this declaration
 * order.
 */
package unnamed;

/**
 * Media categories
 */
public enum MediaCategory {
    ALBUM,
    ARTIST,
    GENRE,
    PLAY_SONG,
    ARCHIVE
}
