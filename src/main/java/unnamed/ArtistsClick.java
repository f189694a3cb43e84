/*
 * Click listener holding an AdapterArtists and a row position; each click passes them with the
 * clicked view to AdapterArtists.openArtistAt, using the position as it was when the listener was
 * created.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.adapter.artists.AdapterArtists;

public final class ArtistsClick implements View.OnClickListener {

    private final AdapterArtists adapter;
    private final int position;

    private ArtistsClick(AdapterArtists adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(AdapterArtists adapter, int position) {
        return new ArtistsClick(adapter, position);
    }

    @Override
    public void onClick(View v) {
        AdapterArtists.openArtistAt(adapter, position, v);
    }
}
