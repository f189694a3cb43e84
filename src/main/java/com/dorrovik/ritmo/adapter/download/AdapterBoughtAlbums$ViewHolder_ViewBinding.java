package com.dorrovik.ritmo.adapter.download;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import unnamed.ViewFinder;

/**
 * Binds each ViewHolder field to its view in source by id. The quoted string names the field in
 * the lookup, and this binding covers all six fields, including the unused duration.
 */
public class AdapterBoughtAlbums$ViewHolder_ViewBinding<T extends AdapterBoughtAlbums.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterBoughtAlbums$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.name = ViewFinder.find(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = ViewFinder.find(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = ViewFinder.find(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.duration = ViewFinder.find(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.download = ViewFinder.find(source, R.id.download, "field 'download'", CustomTextView.class);
        target.more = ViewFinder.find(source, R.id.more, "field 'more'", CustomTextView.class);
    }
}
