/*
 * Gates both touch entry points of ViewPager on one flag, so switching it off makes the pager
 * ignore swipe gestures.
 */
package com.jalvevex.chanafgngety.selfview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭手势滑动的ViewPager（关闭后只能用 setCurrentItem 切换页面）
 */
public class CustomViewPager extends ViewPager {

	private boolean isPagingEnabled = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isPagingEnabled && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When the flag is off, && skips super and returns false, so the pager never takes over a
		// gesture and touches go on to its child views.
		return isPagingEnabled && super.onInterceptTouchEvent(ev);
	}

	public void setPagingEnabled(boolean enabled) {
		this.isPagingEnabled = enabled;
	}
}
