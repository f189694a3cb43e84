/*
 * Fills the six view fields of a now-playing row's ViewHolder: the container layout, the name, the
 * image, the artist, the duration and the more button. The constructor looks up each view by id in
 * the row and assigns it. unbind nulls every field and then the stored target. Each lookup is
 * optional, so an id missing from the layout leaves its field null, which the adapter checks for
 * duration.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterNowPlaying$ViewHolder_ViewBinding<T extends AdapterNowPlaying.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterNowPlaying$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.rl = Utils.findOptionalViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // Field names differ from ids: tvName fills name, tvArtistName fills artist and tvDuration
        // fills duration.
        target.name = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.duration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.name = null;
        target.img = null;
        target.artist = null;
        target.duration = null;
        target.more = null;
    }
}
