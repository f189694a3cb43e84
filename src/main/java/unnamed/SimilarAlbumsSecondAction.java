/*
 * Popup menu item action that, when selected, calls AdapterSimilarAndOtherAlbums.downloadAlbumAt
 * with the adapter and the row position stored at creation; the position is not re-read when the
 * menu item is chosen.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.album.AdapterSimilarAndOtherAlbums;

public final class SimilarAlbumsSecondAction implements PopupMenuBuilder.ItemAction {

    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;

    private SimilarAlbumsSecondAction(AdapterSimilarAndOtherAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterSimilarAndOtherAlbums adapter, int position) {
        return new SimilarAlbumsSecondAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterSimilarAndOtherAlbums.downloadAlbumAt(adapter, position);
    }
}
