package unnamed;

import com.dorrovik.ritmo.adapter.download.AdapterBoughtAlbums;

/**
 * Popup menu action that shares the bought album at the position fixed when the menu item was
 * built.
 */
public final class BoughtAlbumsAction implements PopupMenuBuilder.ItemAction {

    private final AdapterBoughtAlbums adapter;
    private final int position;

    private BoughtAlbumsAction(AdapterBoughtAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterBoughtAlbums adapter, int position) {
        return new BoughtAlbumsAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterBoughtAlbums.share(adapter, position);
    }
}
