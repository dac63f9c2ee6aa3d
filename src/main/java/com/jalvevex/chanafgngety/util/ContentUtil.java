/*
 * Shows a short toast with the given message in the given context.
 */
package com.jalvevex.chanafgngety.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class ContentUtil {

	public static void makeToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
