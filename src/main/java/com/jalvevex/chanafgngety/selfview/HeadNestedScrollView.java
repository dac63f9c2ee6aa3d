/*
 * Forwards every scroll-position change of this NestedScrollView to at most one listener, set
 * through setOnCustomScroolChangeListener.
 */
package com.jalvevex.chanafgngety.selfview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 把滚动位置的变化通知给外部的NestedScrollView
 */
public class HeadNestedScrollView extends NestedScrollView {

	private ScrollInterface mScrollInterface;

	public HeadNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first so the view's own scroll handling finishes before the listener sees the
		// new position; with no listener set nothing else happens.
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScrollInterface != null) {
			mScrollInterface.onSChanged(l, t, oldl, oldt);
		}
	}

	public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
		this.mScrollInterface = scrollInterface;
	}

	/**
	 * 滚动监听：l、t 为新的滚动位置，oldl、oldt 为之前的位置
	 */
	public interface ScrollInterface {
		void onSChanged(int l, int t, int oldl, int oldt);
	}
}
