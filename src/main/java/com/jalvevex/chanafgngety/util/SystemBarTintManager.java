/*
 * Paints colour behind translucent system bars by adding plain views to the decor view, one at the
 * top with the status bar's height and one at the bottom with the navigation bar's height. The
 * constructor decides once which bars are available, from the window's flags and the system's
 * bar-height dimensions, and creates a tint view only for those. Each view starts hidden with the
 * default colour. The enable and resource setters act only on available bars, so they do nothing
 * where no view was created.
 */
package com.jalvevex.chanafgngety.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏/导航栏的着色。窗口设置了 FLAG_TRANSLUCENT_STATUS(或 FLAG_TRANSLUCENT_NAVIGATION)后,
 * 在DecorView中状态栏(导航栏)的位置放一个着色用的View。须在窗口设置透明标志之后创建。
 */
public class SystemBarTintManager {
	/** 未指定颜色时的默认着色(半透明黑) */
	private static final int DEFAULT_TINT_COLOR = 0x99000000;

	private boolean mStatusBarAvailable;
	private boolean mNavBarAvailable;
	private View mStatusBarTintView;
	private View mNavBarTintView;

	public SystemBarTintManager(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
		Resources res = activity.getResources();

		// Below API 19 both flags stay false, so no tint views are made and every setter does
		// nothing.
		if (Build.VERSION.SDK_INT >= 19) {
			WindowManager.LayoutParams winParams = win.getAttributes();
			// Flags are read here only, so a translucent flag set after construction is never
			// seen.
			mStatusBarAvailable = (winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
			mNavBarAvailable = (winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
		}
		int navigationBarHeight = getInternalDimensionSize(res, "navigation_bar_height");
		// If no navigation_bar_height dimension is found, or it is 0, the bottom tint is skipped
		// even when the translucent navigation flag is set.
		if (navigationBarHeight == 0) {
			mNavBarAvailable = false;
		}

		if (mStatusBarAvailable) {
			mStatusBarTintView = new View(activity);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, getInternalDimensionSize(res, "status_bar_height"));
			params.gravity = Gravity.TOP;
			mStatusBarTintView.setLayoutParams(params);
			mStatusBarTintView.setBackgroundColor(DEFAULT_TINT_COLOR);
			mStatusBarTintView.setVisibility(View.GONE);
			decorViewGroup.addView(mStatusBarTintView);
		}
		if (mNavBarAvailable) {
			mNavBarTintView = new View(activity);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight);
			params.gravity = Gravity.BOTTOM;
			mNavBarTintView.setLayoutParams(params);
			mNavBarTintView.setBackgroundColor(DEFAULT_TINT_COLOR);
			mNavBarTintView.setVisibility(View.GONE);
			decorViewGroup.addView(mNavBarTintView);
		}
	}

	/**
	 * 显示/隐藏状态栏着色
	 */
	public void setStatusBarTintEnabled(boolean enabled) {
		if (mStatusBarAvailable) {
			mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 显示/隐藏导航栏着色
	 */
	public void setNavigationBarTintEnabled(boolean enabled) {
		if (mNavBarAvailable) {
			mNavBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 状态栏着色用的颜色或图片资源
	 */
	public void setStatusBarTintResource(int res) {
		if (mStatusBarAvailable) {
			mStatusBarTintView.setBackgroundResource(res);
		}
	}

	private static int getInternalDimensionSize(Resources res, String key) {
		// getIdentifier returns 0 when the name is not found, hence the > 0 test.
		int resourceId = res.getIdentifier(key, "dimen", "android");
		if (resourceId > 0) {
			return res.getDimensionPixelSize(resourceId);
		}
		return 0;
	}
}
