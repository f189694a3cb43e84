/*
 * Wires the six view fields of an AdapterDownloaded.ViewHolder to the child views of one list row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name with _ViewBinding appended, so the class name must stay in step with
 * the nested class.
 */
package com.dorrovik.ritmo.adapter.download;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

import butterknife.internal.Utils;

public class AdapterDownloaded$ViewHolder_ViewBinding<T extends AdapterDownloaded.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterDownloaded$ViewHolder_ViewBinding(T t, View view) {
        this.target = t;
        // Each lookup throws if the row lacks the ID or the view has another type, and the quoted
        // string names the field in that error.
        t.name = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'name'", CustomTextView.class);
        t.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        t.artist = Utils.findRequiredViewAsType(view, R.id.tvArtistName, "field 'artist'", CustomTextView.class);
        t.duration = Utils.findRequiredViewAsType(view, R.id.tvDuration, "field 'duration'", CustomTextView.class);
        t.more = Utils.findRequiredViewAsType(view, R.id.more, "field 'more'", CustomTextView.class);
        t.download = Utils.findRequiredViewAsType(view, R.id.download, "field 'download'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        t.name = null;
        t.img = null;
        t.artist = null;
        t.duration = null;
        t.more = null;
        t.download = null;
        // After unbind the holder's view fields are null, so it must not be used to draw a row
        // again.
        this.target = null;
    }
}
