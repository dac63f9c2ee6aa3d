/*
 * Reports whether the device has an active network that is currently connected, using
 * ConnectivityManager's active network info.
 */
package com.jalvevex.chanafgngety.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetWorkUtil {

	/**
	 * 当前是否有可用的网络连接
	 */
	public static boolean isNetWorkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so null counts as
		// offline.
		return info != null && info.isConnected();
	}
}
