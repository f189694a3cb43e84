/*
 * Click listener holding an AdapterDownloading and a row position; a click passes both plus the
 * clicked view to AdapterDownloading.onPlayLocalClick, using the position stored when the listener
 * was created.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterDownloading;

public final class DownloadingClick implements View.OnClickListener {

    private final AdapterDownloading adapter;
    private final int position;

    private DownloadingClick(AdapterDownloading adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterDownloading adapter, int position) {
        return new DownloadingClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterDownloading.onPlayLocalClick(adapter, position, v);
    }
}
