/*
 * Popup menu item action that, when selected, calls AdapterBoughtTracks.share with the adapter and
 * the row position captured at creation; BoughtTracksSecondAction has the same shape but calls
 * addToPlaylistFrom.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.download.AdapterBoughtTracks;

public final class BoughtTracksFirstAction implements PopupMenuBuilder.ItemAction {

    private final AdapterBoughtTracks adapter;
    private final int position;

    private BoughtTracksFirstAction(AdapterBoughtTracks adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterBoughtTracks adapter, int position) {
        return new BoughtTracksFirstAction(adapter, position);
    }

    @Override
    public void onSelected() {
        AdapterBoughtTracks.share(adapter, position);
    }
}
