/*
 * Checks 11-digit mobile numbers and formats numbers with DecimalFormat patterns.
 */
package com.jalvevex.chanafgngety.util;

import java.text.DecimalFormat;

/**
 * 校验与数字格式化
 */
public class RegexUtil {

	/**
	 * 11位,以1开头、第二位为3-9的手机号码
	 */
	public static boolean isMobileNumber(String mobile) {
		// Example: "13800000000" matches, "12800000000" fails on its second digit; a null argument
		// throws NullPointerException.
		return mobile.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 按格式格式化数字,例如 numberFormat("0.00", 12.5) 得到 "12.50"
	 */
	public static String numberFormat(String pattern, Double value) {
		DecimalFormat format = new DecimalFormat(pattern);
		return format.format(value);
	}
}
