package unnamed;

import com.dorrovik.ritmo.adapter.album.AdapterNewAlbums;

/**
 * Popup menu action that shares the album at the position captured when the menu item was built.
 */
public final class NewAlbumsFirstAction implements PopupMenuBuilder.ItemAction {

    private final AdapterNewAlbums adapter;
    private final int position;

    private NewAlbumsFirstAction(AdapterNewAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Each menu needs a fresh instance, because the position is fixed at creation.
     */
    public static PopupMenuBuilder.ItemAction create(AdapterNewAlbums adapter, int position) {
        return new NewAlbumsFirstAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterNewAlbums.shareAlbumAt(adapter, position);
    }
}
