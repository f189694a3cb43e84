package unnamed;

import com.dorrovik.ritmo.adapter.download.AdapterBoughtTracks;

/**
 * Popup menu action that adds the bought track at the position fixed when the menu item was
 * built.
 */
public final class BoughtTracksSecondAction implements PopupMenuBuilder.ItemAction {

    private final AdapterBoughtTracks adapter;
    private final int position;

    private BoughtTracksSecondAction(AdapterBoughtTracks adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterBoughtTracks adapter, int position) {
        return new BoughtTracksSecondAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterBoughtTracks.addToPlaylistFrom(adapter, position);
    }
}
