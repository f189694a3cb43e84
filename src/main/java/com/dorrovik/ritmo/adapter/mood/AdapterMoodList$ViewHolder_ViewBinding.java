/*
 * Connects a mood row's ViewHolder fields to its views. The constructor finds the image and text
 * views by id in the row and stores them on the target. unbind clears both fields and the stored
 * target. The lookups are optional, so a missing id leaves its field null.
 */
package com.dorrovik.ritmo.adapter.mood;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dorrovik.naqare.R;
import com.dorrovik.ritmo.utils.widgets.common.ExpandableTextView;

import butterknife.internal.Utils;

public class AdapterMoodList$ViewHolder_ViewBinding<T extends AdapterMoodList.ViewHolder> implements Unbinder {
    protected T target;

    public AdapterMoodList$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.imgMood = Utils.findOptionalViewAsType(source, R.id.imgMood, "field 'imgMood'", ImageView.class);
        target.tvMood = Utils.findOptionalViewAsType(source, R.id.tvMood, "field 'tvMood'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgMood = null;
        target.tvMood = null;
    }
}
