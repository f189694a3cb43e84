/*
 * Click listener that captures an AdapterBoughtTracks, a row position and that row's ViewHolder,
 * and on click forwards all three with the clicked view to AdapterBoughtTracks.openMoreMenu.
 * Nothing is recomputed at click time, so the holder and position are those passed to create.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterBoughtTracks;

public final class BoughtTracksItemClick implements View.OnClickListener {

    private final AdapterBoughtTracks adapter;
    private final int position;
    private final AdapterBoughtTracks.ViewHolder holder;

    private BoughtTracksItemClick(AdapterBoughtTracks adapter, int position, AdapterBoughtTracks.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterBoughtTracks adapter, int position, AdapterBoughtTracks.ViewHolder holder) {
        return new BoughtTracksItemClick(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        AdapterBoughtTracks.openMoreMenu(adapter, position, holder, v);
    }
}
