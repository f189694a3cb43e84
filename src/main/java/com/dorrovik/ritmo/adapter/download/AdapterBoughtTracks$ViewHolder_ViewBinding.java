/*
 * Binds the six row views of a bought track holder, looking each one up by id in the row's root
 * view, and clears them on unbind. Lookups are optional, so an id missing from the layout leaves
 * its field null. tvName is bound as an ExpandableTextView, and the others as CustomTextView or
 * ImageView.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterBoughtTracks$ViewHolder_ViewBinding<T extends AdapterBoughtTracks.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterBoughtTracks$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.name = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'name'", ExpandableTextView.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.artist = Utils.findOptionalViewAsType(source, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        target.duration = Utils.findOptionalViewAsType(source, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        target.download = Utils.findOptionalViewAsType(source, R.id.download, "field 'download'", CustomTextView.class);
        target.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice fails here, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field keeps the holder from holding on to the row's views once unbound.
        target.name = null;
        target.img = null;
        target.artist = null;
        target.duration = null;
        target.download = null;
        target.more = null;
    }
}
