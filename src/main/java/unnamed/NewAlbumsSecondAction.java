package unnamed;

import com.dorrovik.ritmo.adapter.album.AdapterNewAlbums;

/**
 * Popup menu action that downloads the album at the position captured when the menu item was
 * built.
 */
public final class NewAlbumsSecondAction implements PopupMenuBuilder.ItemAction {

    private final AdapterNewAlbums adapter;
    private final int position;

    private NewAlbumsSecondAction(AdapterNewAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Each menu needs a fresh instance, because the position is fixed at creation.
     */
    public static PopupMenuBuilder.ItemAction create(AdapterNewAlbums adapter, int position) {
        return new NewAlbumsSecondAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterNewAlbums.downloadAlbumAt(adapter, position);
    }
}
