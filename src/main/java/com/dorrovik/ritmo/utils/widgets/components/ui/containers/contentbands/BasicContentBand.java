package com.dorrovik.ritmo.utils.widgets.components.ui.containers.contentbands;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ContentBandViewComparator;

/**
 * A horizontal band of content views kept in the order given when each was added.
 */
public class BasicContentBand extends LinearLayout {

    public BasicContentBand(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds view at its place: views with a lower order come first. The order is kept as the tag.
     */
    @SuppressWarnings("unchecked")
    public void addContent(View view, int order) {
        view.setTag(order);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        views.add(view);
        Collections.sort(views, ContentBandViewComparator.getInstance());
        removeAllViews();
        for (View v : views) {
            addView(v);
        }
    }

    public static int compareViews(View first, View second) {
        return Integer.compare((Integer) first.getTag(), (Integer) second.getTag());
    }
}
