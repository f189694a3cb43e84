package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.album.AdapterNewAlbums;

/**
 * Tap listener that opens the album at the position fixed when the listener was created, not the
 * row's current position.
 */
public final class NewAlbumsItemClick implements View.OnClickListener {

    private final AdapterNewAlbums adapter;
    private final int position;

    private NewAlbumsItemClick(AdapterNewAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Only way to build one; each row needs its own instance bound to that row's position.
     */
    public static View.OnClickListener create(AdapterNewAlbums adapter, int position) {
        return new NewAlbumsItemClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterNewAlbums.openAlbumAt(adapter, position, v);
    }
}
