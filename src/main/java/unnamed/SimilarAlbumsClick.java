/*
 * Click listener holding an AdapterSimilarAndOtherAlbums and a row position; each click passes
 * them with the clicked view to AdapterSimilarAndOtherAlbums.openAlbumAt, using the position fixed
 * when the listener was created rather than one read at click time.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.album.AdapterSimilarAndOtherAlbums;

public final class SimilarAlbumsClick implements View.OnClickListener {

    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;

    private SimilarAlbumsClick(AdapterSimilarAndOtherAlbums adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterSimilarAndOtherAlbums adapter, int position) {
        return new SimilarAlbumsClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterSimilarAndOtherAlbums.openAlbumAt(adapter, position, v);
    }
}
