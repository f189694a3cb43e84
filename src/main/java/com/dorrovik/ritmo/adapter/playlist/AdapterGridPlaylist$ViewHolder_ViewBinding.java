/*
 * Fills the five view fields of a playlist grid cell's ViewHolder: the container layout, the name,
 * the image, the more button and the track count. The constructor finds each view by id in the
 * cell and assigns it. unbind sets every field and the stored target to null. Each lookup is
 * optional, so a missing id leaves its field null.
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

public class AdapterGridPlaylist$ViewHolder_ViewBinding<T extends AdapterGridPlaylist.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterGridPlaylist$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Field names differ from ids here: rl1, tvName1 and img1 take the views with ids rl,
        // tvName and img.
        target.rl1 = Utils.findOptionalViewAsType(source, R.id.rl, "field 'rl1'", RelativeLayout.class);
        target.tvName1 = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName1'", ExpandableTextView.class);
        target.img1 = Utils.findOptionalViewAsType(source, R.id.img, "field 'img1'", ImageView.class);
        target.imgMore = Utils.findOptionalViewAsType(source, R.id.imgMore, "field 'imgMore'", CustomTextView.class);
        target.tvTracksCount = Utils.findOptionalViewAsType(source, R.id.tvTracksCount, "field 'tvTracksCount'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, since the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl1 = null;
        target.tvName1 = null;
        target.img1 = null;
        target.imgMore = null;
        target.tvTracksCount = null;
    }
}
