package unnamed;

/**
 * Loads the next page of moods.
 */
public interface MoodListContract {
    void loadNextPage();
}
