/*
 * Pairs one AlbumModel with a list of further AlbumModels. Both fields start null until set, so
 * neither getter is guaranteed to return a value.
 */
package com.dorrovik.ritmo_core.model.albums;

import java.util.List;

public class OtherAlbumsModel {
    private AlbumModel album;
    private List<AlbumModel> other;

    public AlbumModel getAlbum() {
        return album;
    }

    public void setAlbum(AlbumModel album) {
        this.album = album;
    }

    public List<AlbumModel> getOther() {
        return other;
    }

    public void setOther(List<AlbumModel> other) {
        this.other = other;
    }
}
