/*
 * Popup menu action holding an adapter, a row position and a name; selecting it calls
 * AdapterDownloaded.onAddToPlaylistClick with position before name, the reverse of
 * DownloadedFirstAction, and the factory and constructor keep that same order.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.download.AdapterDownloaded;

public final class DownloadedSecondAction implements PopupMenuBuilder.ItemAction {

    private final AdapterDownloaded adapter;
    private final int position;
    private final String name;

    private DownloadedSecondAction(AdapterDownloaded adapter, int position, String name) {
        this.adapter = adapter;
        this.position = position;
        this.name = name;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterDownloaded adapter, int position, String name) {
        return new DownloadedSecondAction(adapter, position, name);
    }

    @Override
    public void onSelected() {
        AdapterDownloaded.onAddToPlaylistClick(adapter, position, name);
    }
}
