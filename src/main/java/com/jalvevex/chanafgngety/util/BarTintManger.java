/*
 * Makes an activity's status bar translucent on API 19 and above, then enables status and
 * navigation bar tinting through SystemBarTintManager. getBar and getAppBar run the same steps.
 * The context must be an Activity, since every method casts it.
 */
package com.jalvevex.chanafgngety.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class BarTintManger {

	public static void getBar(Context context) {
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true,context);
		}
		SystemBarTintManager mBarTintManager = new SystemBarTintManager((Activity)context);
		mBarTintManager.setStatusBarTintEnabled(true);
		mBarTintManager.setNavigationBarTintEnabled(true);
	}
	public static void getAppBar(Context context) {
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true,context);
		}
		SystemBarTintManager mBarTintManager = new SystemBarTintManager((Activity)context);
		mBarTintManager.setStatusBarTintEnabled(true);
		mBarTintManager.setNavigationBarTintEnabled(true);
	}

	@TargetApi(19)
	private static void setTranslucentStatus(boolean on,Context context) {

		// Reads the window attributes, sets or clears only the translucent status bit, and writes
		// them back so the window applies the change; other flags keep their values.
		Window win = ((Activity)context).getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
