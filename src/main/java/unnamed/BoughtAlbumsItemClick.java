/*
 * Click listener that captures an AdapterBoughtAlbums, a row position and that row's ViewHolder,
 * and on click forwards all three with the clicked view to AdapterBoughtAlbums.openMoreMenu.
 * Nothing is recomputed at click time, so the holder and position are those passed to create.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.download.AdapterBoughtAlbums;

public final class BoughtAlbumsItemClick implements View.OnClickListener {

    private final AdapterBoughtAlbums adapter;
    private final int position;
    private final AdapterBoughtAlbums.ViewHolder holder;

    private BoughtAlbumsItemClick(AdapterBoughtAlbums adapter, int position, AdapterBoughtAlbums.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterBoughtAlbums adapter, int position, AdapterBoughtAlbums.ViewHolder holder) {
        return new BoughtAlbumsItemClick(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        AdapterBoughtAlbums.openMoreMenu(adapter, position, holder, v);
    }
}
