package unnamed;

/**
 * One navigation drawer entry: a title, an icon (an icon-font glyph, or the profile image URL for
 * the profile row) and the action run when it is chosen.
 */
public class NavigationItem {
    private final String title;
    private final String icon;
    private final Runnable action;

    public NavigationItem(String title, String icon, Runnable action) {
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Runnable getAction() {
        return action;
    }
}
