/*
 * Switches the status bar to dark icons and text through one of three mechanisms tried in a fixed
 * order: MIUI's extra window flag and Flyme's meizuFlags, both reached by reflection, then the
 * platform flag on Android 6.0 and later. The one-argument method probes and returns the type that
 * worked. The two-argument method applies a given type without probing the others. A reflective
 * attempt that hits a missing class, field or method catches the exception and returns false,
 * passing control to the next mechanism.
 */
package com.jalvevex.chanafgngety.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏浅色模式(深色图标/文字)。各系统的做法不同:
 * 1 = MIUI,2 = Flyme,3 = Android 6.0及以上,0 = 都不支持
 */
public class StatusBarUtil {
	private static final int TYPE_NONE = 0;
	private static final int TYPE_MIUI = 1;
	private static final int TYPE_FLYME = 2;
	private static final int TYPE_ANDROID_M = 3;

	/**
	 * 依次尝试各系统的浅色模式,返回成功的系统类型
	 */
	public static int StatusBarLightMode(Activity activity) {
		int result = TYPE_NONE;
		// The first success ends the chain, so a MIUI or Flyme device on 6.0+ gets only its vendor
		// flag, and a device with neither below 6.0 gets 0.
		if (MIUISetStatusBarLightMode(activity.getWindow())) {
			result = TYPE_MIUI;
		} else if (FlymeSetStatusBarLightMode(activity.getWindow())) {
			result = TYPE_FLYME;
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setAndroidMLightMode(activity);
			result = TYPE_ANDROID_M;
		}
		return result;
	}

	/**
	 * 按已知的系统类型设置浅色模式
	 */
	public static void StatusBarLightMode(Activity activity, int type) {
		// TYPE_NONE or any other value leaves the window unchanged.
		if (type == TYPE_MIUI) {
			MIUISetStatusBarLightMode(activity.getWindow());
		} else if (type == TYPE_FLYME) {
			FlymeSetStatusBarLightMode(activity.getWindow());
		} else if (type == TYPE_ANDROID_M) {
			setAndroidMLightMode(activity);
		}
	}

	private static void setAndroidMLightMode(Activity activity) {
		View decorView = activity.getWindow().getDecorView();
		// OR-ing adds the light flag while keeping the system UI flags already set.
		decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	/**
	 * MIUI:通过 Window.setExtraFlags 设置深色状态栏字体,非MIUI返回false
	 */
	private static boolean MIUISetStatusBarLightMode(Window window) {
		try {
			Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			// The field is static, so the object passed to getInt is not used.
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
			extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Flyme:通过 WindowManager.LayoutParams 的 meizuFlags 设置深色状态栏图标,非Flyme返回false
	 */
	private static boolean FlymeSetStatusBarLightMode(Window window) {
		try {
			WindowManager.LayoutParams lp = window.getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			int bit = darkFlag.getInt(null);
			meizuFlags.setInt(lp, meizuFlags.getInt(lp) | bit);
			// Changing the LayoutParams object alone does nothing on screen until it is set back
			// on the window.
			window.setAttributes(lp);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
