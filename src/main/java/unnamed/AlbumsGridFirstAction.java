/*
 * Popup menu item action for one AdapterAlbumsGrid row: selecting it calls
 * AdapterAlbumsGrid.shareAlbumAt with the adapter and the position captured when the action was
 * created, with no view involved.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.artists.AdapterAlbumsGrid;

public final class AlbumsGridFirstAction implements PopupMenuBuilder.ItemAction {

    private final AdapterAlbumsGrid adapter;
    private final int position;

    private AlbumsGridFirstAction(AdapterAlbumsGrid adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterAlbumsGrid adapter, int position) {
        return new AlbumsGridFirstAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterAlbumsGrid.shareAlbumAt(adapter, position);
    }
}
