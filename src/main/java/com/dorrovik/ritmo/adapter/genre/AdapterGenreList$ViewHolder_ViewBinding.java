/*
 * Connects a genre row's ViewHolder fields to its views. The constructor looks up the image and
 * text views in the row by id and stores them on the target. unbind nulls both fields and the
 * stored target. The lookups are ButterKnife's optional kind, so a missing id leaves a field null
 * instead of failing.
 */
package com.dorrovik.ritmo.adapter.genre;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterGenreList$ViewHolder_ViewBinding<T extends AdapterGenreList.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterGenreList$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgGenre = Utils.findOptionalViewAsType(source, R.id.imgGenre, "field 'imgGenre'", ImageView.class);
        target.tvGenre = Utils.findOptionalViewAsType(source, R.id.tvGenre, "field 'tvGenre'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGenre = null;
        target.tvGenre = null;
    }
}
