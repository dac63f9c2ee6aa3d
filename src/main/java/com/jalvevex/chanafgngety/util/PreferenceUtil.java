/*
 * Reads and writes plain settings in the private "config" preferences file; each call opens the
 * file through getPreferences, so the class holds no state. Writes use commit, which saves before
 * returning, so a value can be read back right after. The goods-id and goods-description methods
 * are plain string reads and writes under the caller's key, in the same key space as every other
 * value here.
 */
package com.jalvevex.chanafgngety.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 普通配置项(登录标记、搜索记录、商品id等)的SharedPreferences读写
 */
public class PreferenceUtil {
	private static final String PREFERENCE_NAME = "config";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	public static void putBooleanSharePreference(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getBooleanSharePreference(Context context, String key) {
		return getBooleanSharePreference(context, key, false);
	}

	public static boolean getBooleanSharePreference(Context context, String key, boolean defValue) {
		// A key that holds a string makes getBoolean throw ClassCastException, since every value
		// here shares one file and one key space.
		return getPreferences(context).getBoolean(key, defValue);
	}

	public static void clearBooleanSharePreference(Context context, String key) {
		getPreferences(context).edit().remove(key).commit();
	}

	public static void putSharePreference(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * 未保存过时返回""
	 */
	public static String getSharePreference(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	public static void putGoodsIDPreference(Context context, String key, String goodsId) {
		putSharePreference(context, key, goodsId);
	}

	public static String getGoodsIDPreference(Context context, String key) {
		return getSharePreference(context, key);
	}

	public static String getGoodsDetailDesPreference(Context context, String key) {
		return getSharePreference(context, key);
	}
}
