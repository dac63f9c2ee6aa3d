/*
 * Shows short or custom-length toasts, plus a variant that appears only in debuggable builds.
 */
package com.jalvevex.chanafgngety.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtil {

	public static void DisplayToast(Context context, String msg) {
		DisplayToast(context, msg, Toast.LENGTH_SHORT);
	}

	public static void DisplayToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	/**
	 * 只在可调试的安装包中显示,发布包不显示
	 */
	public static void DisplayToastDebug(Context context, String msg) {
		// FLAG_DEBUGGABLE reflects the installed package's debuggable setting, so release builds
		// show nothing.
		if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			DisplayToast(context, msg);
		}
	}
}
