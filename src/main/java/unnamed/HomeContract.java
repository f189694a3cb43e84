package unnamed;

/**
 * Loads the home page.
 */
public interface HomeContract {
    void loadHome();
}
