/*
 * Writes messages to the Android log under three fixed tags, at info level for normal and payment
 * messages and error level for failures, so each kind can be filtered by tag.
 */
package com.jalvevex.chanafgngety.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogsUtil {
	private static final String TAG_NORMAL = "LogsUtil";
	private static final String TAG_ERROR = "LogsUtil.error";
	private static final String TAG_PAY = "LogsUtil.pay";

	public static void normal(String msg) {
		Log.i(TAG_NORMAL, msg);
	}

	public static void error(String msg) {
		Log.e(TAG_ERROR, msg);
	}

	public static void pay(String msg) {
		Log.i(TAG_PAY, msg);
	}
}
