package com.dorrovik.ritmo.utils.widgets.components.ui.containers.contentbands;

import android.view.View;

/**
 * A band of content views; views are ordered by the order each keeps as its tag.
 */
public class BasicContentBand {

    public static int compareViews(View first, View second) {
        return Integer.compare((Integer) first.getTag(), (Integer) second.getTag());
    }
}
