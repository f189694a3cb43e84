package com.dorrovik.ritmo.utils.widgets.bottombar;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;

/**
 * One tab of a {@link BottomBar}: an icon over a title. A selected tab is drawn opaque, the others
 * half transparent.
 */
public class BottomBarTab extends LinearLayout {

    public enum Type {
        FIXED, TABLET
    }

    private final AppCompatImageView iconView;
    private final int indexInTabContainer;

    BottomBarTab(Context context, int id, int iconResId, CharSequence title, int indexInTabContainer) {
        super(context);
        this.indexInTabContainer = indexInTabContainer;
        setId(id);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        iconView = new AppCompatImageView(context);
        iconView.setImageResource(iconResId);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        CustomTextView titleView = new CustomTextView(context);
        titleView.setText(title);
        titleView.setTextSize(12);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : 0.5f);
    }

    public AppCompatImageView getIconView() {
        return iconView;
    }

    /**
     * The position the bar gave this tab; it stays when a badge wraps the tab in another parent.
     */
    public int getIndexInTabContainer() {
        return indexInTabContainer;
    }

    public Type getType() {
        return Type.FIXED;
    }
}
