/*
 * Checks whether a string is an 11-digit mobile number that starts with 1 and has a second digit
 * from 3 to 9.
 */
package com.jalvevex.chanafgngety.util;

/**
 * 手机号校验
 */
public class MD5Utils {

	/**
	 * 11位,以1开头、第二位为3-9的手机号码
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles.matches("^1[3-9]\\d{9}$");
	}
}
