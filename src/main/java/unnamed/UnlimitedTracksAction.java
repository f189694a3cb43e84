package unnamed;

/**
 * Loads the next page of unlimited tracks.
 */
public interface UnlimitedTracksAction {
    void loadNextPage();
}
