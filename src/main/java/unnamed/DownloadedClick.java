/*
 * Click listener holding an AdapterDownloaded and a row position; each click hands both and the
 * clicked view to AdapterDownloaded.onPlayAllLocalClick, with the position fixed at creation time
 * rather than read when the click happens.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterDownloaded;

public final class DownloadedClick implements View.OnClickListener {

    private final AdapterDownloaded adapter;
    private final int position;

    private DownloadedClick(AdapterDownloaded adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterDownloaded adapter, int position) {
        return new DownloadedClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterDownloaded.onPlayAllLocalClick(adapter, position, v);
    }
}
