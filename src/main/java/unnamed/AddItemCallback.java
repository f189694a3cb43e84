package unnamed;

/**
 * Result of adding tracks to a playlist.
 */
public interface AddItemCallback {
    void onItemAddResult(boolean success);
}
