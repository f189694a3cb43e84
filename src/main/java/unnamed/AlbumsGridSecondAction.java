/*
 * Popup menu item action that, when selected, calls AdapterAlbumsGrid.loadAlbumTracksAt with the
 * adapter and row position stored at creation; the position is not re-read when the item is
 * selected.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.artists.AdapterAlbumsGrid;

public final class AlbumsGridSecondAction implements PopupMenuBuilder.ItemAction {

    private final AdapterAlbumsGrid adapter;
    private final int position;

    private AlbumsGridSecondAction(AdapterAlbumsGrid adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterAlbumsGrid adapter, int position) {
        return new AlbumsGridSecondAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterAlbumsGrid.loadAlbumTracksAt(adapter, position);
    }
}
