/*
 * Click listener that captures an AdapterSimilarAndOtherAlbums, a row position and that row's
 * ViewHolder, and on click forwards all three with the clicked view to
 * AdapterSimilarAndOtherAlbums.showMoreMenuAt. Nothing is looked up at click time, so the holder
 * and position are exactly those given to create.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.album.AdapterSimilarAndOtherAlbums;

public final class SimilarAlbumsItemClick implements View.OnClickListener {

    private final AdapterSimilarAndOtherAlbums adapter;
    private final int position;
    private final AdapterSimilarAndOtherAlbums.ViewHolder holder;

    private SimilarAlbumsItemClick(AdapterSimilarAndOtherAlbums adapter, int position, AdapterSimilarAndOtherAlbums.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(AdapterSimilarAndOtherAlbums adapter, int position, AdapterSimilarAndOtherAlbums.ViewHolder holder) {
        return new SimilarAlbumsItemClick(adapter, position, holder);
    }

    @Override
    public void onClick(View v) {
        AdapterSimilarAndOtherAlbums.showMoreMenuAt(adapter, position, holder, v);
    }
}
