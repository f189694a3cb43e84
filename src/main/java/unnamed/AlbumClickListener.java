/*
 * Click listener that binds one fragment and one album when it is created. Each click forwards
 * both, plus the clicked view, to the static FragmentAlbum.forwardPay.
 */
package unnamed;

import android.view.View;

import com.dorrovik.ritmo.fragment.album.FragmentAlbum;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;

public final class AlbumClickListener implements View.OnClickListener {
    private final FragmentAlbum fragment;
    private final AlbumModel album;

    private AlbumClickListener(FragmentAlbum fragment, AlbumModel album) {
        this.fragment = fragment;
        this.album = album;
    }

    /**
     * Each call builds a fresh listener, so every listener keeps the album it was made with.
     */
    public static View.OnClickListener create(FragmentAlbum fragment, AlbumModel album) {
        return new AlbumClickListener(fragment, album);
    }

    @Override
    public void onClick(View view) {
        FragmentAlbum.forwardPay(fragment, album, view);
    }
}
