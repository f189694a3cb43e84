/*
 * Popup menu action that stores an adapter, a name string and a row position, and on selection
 * passes them in that order to AdapterDownloaded.onShareClick; unlike most actions here it carries
 * the name as well as the position.
 */
package unnamed;

import com.dorrovik.ritmo.adapter.download.AdapterDownloaded;

public final class DownloadedFirstAction implements PopupMenuBuilder.ItemAction {

    private final AdapterDownloaded adapter;
    private final String name;
    private final int position;

    private DownloadedFirstAction(AdapterDownloaded adapter, String name, int position) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
    }

    public static PopupMenuBuilder.ItemAction create(AdapterDownloaded adapter, String name, int position) {
        return new DownloadedFirstAction(adapter, name, position);
    }

    @Override
    public void onSelected() {
        AdapterDownloaded.onShareClick(adapter, name, position);
    }
}
