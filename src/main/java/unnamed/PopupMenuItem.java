/*
 * Describes one popup menu entry: the menu item ID it targets, its title, whether it is shown, and
 * the action run when it is clicked.
 */
package unnamed;

public class PopupMenuItem {
    private int itemId;
    private PopupMenuBuilder.ItemAction action;
    private String title;
    private boolean visible;

    public PopupMenuItem(String _title, int _id, PopupMenuBuilder.ItemAction _action, boolean _visible) {
        this.title = _title;
        this.itemId = _id;
        this.action = _action;
        this.visible = _visible;
    }

    public String getTitle() {
        return title;
    }

    public int getItemId() {
        return itemId;
    }

    public PopupMenuBuilder.ItemAction getAction() {
        return action;
    }

    public boolean isVisible() {
        return visible;
    }
}
