/*
 * Click listener that captures an AdapterDownloaded, a name string, a row position and that row's
 * ViewHolder, and on click forwards all four with the clicked view to
 * AdapterDownloaded.onMoreMenuClick. The name travels with the listener, so the receiver gets the
 * value given at creation, not one re-read from the row.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterDownloaded;

public final class DownloadedItemClick implements View.OnClickListener {

    private final AdapterDownloaded adapter;
    private final String name;
    private final int position;
    private final AdapterDownloaded.ViewHolder holder;

    private DownloadedItemClick(AdapterDownloaded adapter, String name, int position, AdapterDownloaded.ViewHolder holder) {
        this.adapter = adapter;
        this.name = name;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterDownloaded adapter, String name, int position, AdapterDownloaded.ViewHolder holder) {
        return new DownloadedItemClick(adapter, name, position, holder);
    }

    @Override
    public void onClick(View v) {
        AdapterDownloaded.onMoreMenuClick(adapter, name, position, holder, v);
    }
}
