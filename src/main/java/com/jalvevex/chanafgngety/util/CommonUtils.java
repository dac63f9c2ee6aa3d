/*
 * Static helpers: a click-rate check with state shared by all callers, number-to-text formatting
 * that drops a trailing ".0", and generators for a random hex id and a time-based order number.
 */
package com.jalvevex.chanafgngety.util;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.UUID;

/**
 * 通用工具类
 */
public class CommonUtils {
	private static long lastClickTime;

	/**
	 * 是否是快速点击
     */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Within 800 ms of the last accepted click this returns true without updating
		// lastClickTime, so a burst is timed from its first tap; the first call ever returns
		// false.
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 将返回的Double类型转换成String，并去除最后的小数点
     */
	public static String turnDoubleToLong(String str) {
		if(TextUtils.isEmpty(str)){
			str="0";
		}else{
			try {
				Double value = Double.parseDouble(str);
				// "12.0" becomes "12" and "12.5" stays "12.5"; unparseable text is returned
				// unchanged.
				if(value.doubleValue() == value.longValue() ){  // 整数
					str = ""+value.longValue();
				}else {  // 小数
					str = "" +value;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return str;
	}

	/**
	 * 将返回的Double类型转换成String，并去除最后的小数点
	 */
	public static String turnDoubleToLong(Double value) {
		// value must not be null, since unboxing it throws NullPointerException.
		if(value.doubleValue() == value.longValue()) {
			return ""+value.longValue();
		} else {
			return "" +value;
		}
	}

	/**
	 * 生成uuid
	 */
	public static String getCode(){
		UUID uuid = UUID.randomUUID();
		String ss = uuid.toString();
		// Removing the four hyphens from the 36-character UUID leaves 32 hex characters.
		ss = ss.replace("-","");
		return ss;
	}

	// 生成商品订单号
	public static  String getGoodsNo() {
		Calendar calendar = Calendar.getInstance();
		// Milliseconds since the epoch as decimal text; calls within the same millisecond return
		// the same number.
		String goodsNo = ""+calendar.getTime().getTime();
		return goodsNo;
	}
}
