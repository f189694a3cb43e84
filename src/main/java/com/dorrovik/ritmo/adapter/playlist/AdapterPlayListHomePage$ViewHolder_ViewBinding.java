/*
 * Connects the image and name views of a home-page playlist row to its ViewHolder fields by id.
 * unbind then nulls both fields and the target. The lookups are optional, so a missing id leaves
 * its field null.
 */
package com.dorrovik.ritmo.adapter.playlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterPlayListHomePage$ViewHolder_ViewBinding<T extends AdapterPlayListHomePage.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterPlayListHomePage$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgPlayList = Utils.findOptionalViewAsType(source, R.id.imgPlayList, "field 'imgPlayList'", ImageView.class);
        target.tvPlayList = Utils.findOptionalViewAsType(source, R.id.tvPlayList, "field 'tvPlayList'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPlayList = null;
        target.tvPlayList = null;
    }
}
