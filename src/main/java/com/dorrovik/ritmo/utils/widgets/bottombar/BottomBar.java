/*
 * Builds a row of equal-width tabs from an XML resource and keeps track of which tab is selected.
 * The constructor reads each tab element and adds a BottomBarTab for it, with this bar as its
 * click listener. onClick compares the clicked tab's index with selectedPosition: a new tab is
 * selected and reported to the select listener, while the current tab is reported to the reselect
 * listener. setDefaultTabPosition changes the selection quietly, and setOnTabSelectListener then
 * replays that selection to the new listener.
 */
package com.dorrovik.ritmo.utils.widgets.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrovik.naqare.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabReselectedListener;
import unnamed.TabSelectedListener;

/**
 * Bottom navigation bar. Its tabs are the {@code <tab id icon title>} entries of
 * res/xml/bottombar_tabs.xml, laid out side by side with equal widths. Listeners get the id of the
 * tab, and a select listener is told of the current tab as soon as it is set.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    /**
     * -1 means no tab is selected yet, so setOnTabSelectListener has nothing to report.
     */
    private int selectedPosition = -1;
    private TabSelectedListener onTabSelectListener;
    private TabReselectedListener onTabReselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // try-with-resources closes the parser once the document has been read or has failed.
        try (XmlResourceParser parser = getResources().getXml(R.xml.bottombar_tabs)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags named tab make a tab; every other event, including the
                // document's own root element, is skipped.
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) {
                    continue;
                }
                // A tab without an id attribute gets View.NO_ID, and one without an icon attribute
                // gets resource 0. Listeners receive this id through view.getId().
                BottomBarTab tab = new BottomBarTab(context,
                        parser.getAttributeResourceValue(null, "id", View.NO_ID),
                        parser.getAttributeResourceValue(null, "icon", 0),
                        parser.getAttributeValue(null, "title"),
                        tabs.size());
                tab.setOnClickListener(this);
                tabs.add(tab);
                // Width 0 with weight 1 gives every tab an equal share of the bar's width.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        } catch (Exception e) {
            // Any parse or resource error is rethrown unchecked, so a bad tab file fails when the
            // bar is constructed.
            throw new IllegalStateException("bad res/xml/bottombar_tabs.xml", e);
        }
    }

    /**
     * Selects the tab at position without telling the select listener.
     */
    public void setDefaultTabPosition(int position) {
        selectTabAtPosition(position);
    }

    public void setOnTabSelectListener(TabSelectedListener listener) {
        onTabSelectListener = listener;
        // A position set earlier through setDefaultTabPosition is reported here through
        // tabs.get(selectedPosition), so that position must lie within the tab list.
        if (listener != null && selectedPosition >= 0) {
            listener.onTabSelected(tabs.get(selectedPosition).getId());
        }
    }

    public void setOnTabReselectListener(TabReselectedListener listener) {
        onTabReselectListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Each view passed here is a tab this bar registered, so its index in tabs is its
        // position.
        int position = tabs.indexOf(view);
        if (position == selectedPosition) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(view.getId());
            }
            return;
        }
        selectTabAtPosition(position);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(view.getId());
        }
    }

    /**
     * Setting each tab's state, rather than only the old and new tabs, leaves exactly the tab at
     * position selected. Any position outside the list deselects them all.
     */
    private void selectTabAtPosition(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        selectedPosition = position;
    }
}
