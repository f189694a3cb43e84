/*
 * ViewPager that copies its touch events and page changes onto one linked CustomPager, so the two
 * move together. Each forwarded call sets the partner's syncBlocked flag around the call, so the
 * partner does not forward back and recurse forever. setViewPager must be called before any touch
 * or setCurrentItem, because linkedPager is used without a null check. Link both pagers to each
 * other for two-way sync.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that can be sibling of another Pager
 */
public class CustomPager extends ViewPager {
	// Can only be placed next to one other ViewPager
	private CustomPager linkedPager;
	// Flag for preventing infinite recursion
	private boolean syncBlocked;

	public CustomPager(Context context) {
		super(context);
	}

	public CustomPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		// The partner's result is ignored, so only this pager's own logic decides interception.
		if (!syncBlocked) {
			linkedPager.setSyncBlocked(true);
			linkedPager.onInterceptTouchEvent(motionEvent);
			linkedPager.setSyncBlocked(false);
		}

		return super.onInterceptTouchEvent(motionEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (!syncBlocked) {
			linkedPager.setSyncBlocked(true);
			linkedPager.onTouchEvent(motionEvent);
			linkedPager.setSyncBlocked(false);
		}

		return super.onTouchEvent(motionEvent);
	}

	/**
	 * Only one partner is kept, and setting another replaces it.
	 */
	public void setViewPager(CustomPager viewPager) {
		linkedPager = viewPager;
	}

	public void setSyncBlocked(boolean blocked) {
		syncBlocked = blocked;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		// Example: A.setCurrentItem(3) blocks B, moves B to 3 without B calling back into A,
		// unblocks B, then moves A to 3.
		if (!syncBlocked) {
			linkedPager.setSyncBlocked(true);
			linkedPager.setCurrentItem(item, smoothScroll);
			linkedPager.setSyncBlocked(false);
		}

		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		if (!syncBlocked) {
			linkedPager.setSyncBlocked(true);
			linkedPager.setCurrentItem(item);
			linkedPager.setSyncBlocked(false);
		}

		super.setCurrentItem(item);
	}
}
