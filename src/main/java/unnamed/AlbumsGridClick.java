/*
 * Click listener bound to one adapter and row position; a click forwards the adapter, that fixed
 * position and the clicked view to AdapterAlbumsGrid.openAlbumAt, so the row is chosen when the
 * listener is made.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.artists.AdapterAlbumsGrid;

public final class AlbumsGridClick implements View.OnClickListener {

    private final AdapterAlbumsGrid adapter;
    private final int position;

    private AlbumsGridClick(AdapterAlbumsGrid adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterAlbumsGrid adapter, int position) {
        return new AlbumsGridClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterAlbumsGrid.openAlbumAt(adapter, position, v);
    }
}
