/*
 * Turns the pages of a ViewPager into a scrollable row of tab views held by a SlidingTabStrip.
 * setViewPager rebuilds the tabs from the pager's adapter and registers a PageListener, which
 * drives the strip's indicator and this view's scroll position as pages move. Tab views are either
 * inflated from a custom layout or built as plain padded TextViews, and they can share the width
 * equally. setCustomTabView and setDistributeEvenly take effect only for tabs built by a later
 * setViewPager call.
 */
package com.dorrovik.ritmo.utils.widgets.tabs;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SlidingTabStrip;

/**
 * A row of tab titles over a ViewPager: a click on a title shows its page, and the indicator of
 * the {@link SlidingTabStrip} follows the pager as it scrolls.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator color of the tab at a position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final SlidingTabStrip tabStrip;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private PageListener pageListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the visible width, so evenly weighted tabs
        // can fill the row.
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Each tab is inflated from layoutResId and its title set on the TextView textViewId in it.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Builds one tab per page of the pager's adapter, so the adapter must be set first.
     */
    public void setViewPager(ViewPager viewPager) {
        // Old tabs are cleared and the listener is taken off the previous pager first, so
        // switching pagers leaves no stale tabs or callbacks.
        tabStrip.removeAllViews();
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        // Passing null only detaches this layout; no tabs are built.
        if (viewPager == null) {
            return;
        }
        pageListener = new PageListener();
        viewPager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = new TextView(getContext());
                titleView.setGravity(Gravity.CENTER);
                // The padding is 16 dp on every side, converted to pixels. At a density of 2 this
                // gives 32 px.
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding, padding, padding);
                tabView = titleView;
            }
            // Width 0 with weight 1 gives each tab an equal share of the strip. An inflated tab
            // keeps its other layout params, while a plain TextView, which has none yet, gets new
            // ones that match the parent's height.
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                }
                lp.width = 0;
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            titleView.setText(adapter.getPageTitle(i));
            // The loop index is copied to a final local so that each click listener captures its
            // own page.
            final int position = i;
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Only the tab of the pager's current page starts selected. PageListener updates the
            // selection from then on.
            tabView.setSelected(i == viewPager.getCurrentItem());
            tabStrip.addView(tabView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A pager set before attachment is scrolled to its current tab once the view is in the
        // window.
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so that the tab's left edge plus offset sits at the left of the view. Nothing
     * happens for a position that has no tab.
     */
    private void scrollToTab(int position, int offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            scrollTo(tab.getLeft() + offset, 0);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        /**
         * Holds the pager's last reported scroll state, which onPageSelected uses to choose
         * whether to move the indicator itself.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            View tab = tabStrip.getChildAt(position);
            if (tab == null) {
                return;
            }
            tabStrip.setScrollPosition(position, positionOffset);
            // The offset is the page fraction applied to the tab's width. At a positionOffset of
            // 0.5 with a tab 200 px wide, the view scrolls to that tab's left edge plus 100.
            scrollToTab(position, (int) (positionOffset * tab.getWidth()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager is dragging or settling, onPageScrolled moves the indicator. When
            // the pager is idle, the new position is applied here directly.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setScrollPosition(position, 0f);
                scrollToTab(position, 0);
            }
            // Exactly one tab is marked selected: the one at the selected page.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
        }
    }
}
