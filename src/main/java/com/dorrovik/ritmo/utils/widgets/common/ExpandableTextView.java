package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text view of names and descriptions in lists and headers: a CustomTextView, so it shows the
 * app's font chosen by the layout.
 */
public class ExpandableTextView extends CustomTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
