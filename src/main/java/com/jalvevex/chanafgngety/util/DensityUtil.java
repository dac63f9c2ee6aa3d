/*
 * Returns the screen's current width and height in pixels, read from the context's display
 * metrics.
 */
package com.jalvevex.chanafgngety.util;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class DensityUtil {

	/**
	 * 屏幕高度(像素)
	 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 屏幕宽度(像素)
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
