package unnamed;

/**
 * Loads the next page of genres.
 */
public interface GenreListContract {
    void loadNextPage();
}
