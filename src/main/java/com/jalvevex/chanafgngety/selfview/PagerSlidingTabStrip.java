/*
 * Builds one TextView tab per adapter page in a horizontal LinearLayout and follows the bound
 * ViewPager through a page-change listener. onPageScrolled records the page and scroll fraction
 * that onDraw uses to slide a 2dp indicator bar between neighbouring tabs, and onPageSelected
 * recolours the tab texts. Tapping a tab moves the pager to its page.
 */
package com.jalvevex.chanafgngety.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;

/**
 * 与ViewPager绑定的标签栏：标题取自适配器的 getPageTitle，标签平分宽度，
 * 当前页的标签文字高亮，底部指示条随滑动移动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private LinearLayout tabsContainer;
	private ViewPager pager;
	private int tabCount;
	private int currentPosition = 0;
	private float currentPositionOffset = 0f;
	private Paint indicatorPaint;
	private int indicatorHeight;
	private int selectedTextColor;
	private int textColor;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Fill viewport stretches the tab container to the strip's full width, so the weighted
		// tabs share all of it.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this the indicator bar would never be
		// drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// 2dp converted to pixels; on a screen with density 3.0 this gives 6.
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics());
		selectedTextColor = getResources().getColor(R.color.main_bg);
		textColor = getResources().getColor(R.color.text_font_black);
		indicatorPaint = new Paint();
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setStyle(Paint.Style.FILL);
		indicatorPaint.setColor(selectedTextColor);
	}

	/**
	 * 绑定ViewPager（须已设置适配器），按页数建立标签
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new PageListener());
		tabsContainer.removeAllViews();
		// Throws if the pager has no adapter yet; tabs are built only here, so a later change in
		// page count needs another setViewPager call.
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 splits the strip evenly: 4 tabs on a 1080px strip get 270px
			// each.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		// Starts the indicator on the pager's current page with no partial scroll.
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;
		updateTabStyles();
		invalidate();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// The highlight follows pager.getCurrentItem rather than currentPosition, so it
			// changes only when a page is selected, not while one is dragged.
			tab.setTextColor(i == pager.getCurrentItem() ? selectedTextColor : textColor);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		// 指示条在当前标签与下一个标签之间按滑动比例插值
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// With tabs at 0-270 and 270-540 and an offset of 0.25, the bar spans 67.5 to 337.5; the
		// last tab has no right neighbour, so it is left out here.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		int height = getHeight();
		// The bar is indicatorHeight pixels tall and sits on the strip's bottom edge.
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the left page of the pair on screen and positionOffset the 0-to-1
			// fraction toward the next, which is what onDraw interpolates with.
			currentPosition = position;
			currentPositionOffset = positionOffset;
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			updateTabStyles();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
