/*
 * Click listener that carries an adapter, a row position and that row's ViewHolder; on click all
 * three plus the clicked view go to AdapterAlbumsGrid.showMoreMenuAt. Nothing is looked up at
 * click time, so the position and holder are exactly those given to create.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.artists.AdapterAlbumsGrid;

public final class AlbumsGridItemClick implements View.OnClickListener {

    private final AdapterAlbumsGrid adapter;
    private final int position;
    private final AdapterAlbumsGrid.ViewHolder holder;

    private AlbumsGridItemClick(AdapterAlbumsGrid adapter, int position, AdapterAlbumsGrid.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterAlbumsGrid adapter, int position, AdapterAlbumsGrid.ViewHolder holder) {
        return new AlbumsGridItemClick(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        AdapterAlbumsGrid.showMoreMenuAt(adapter, position, holder, v);
    }
}
