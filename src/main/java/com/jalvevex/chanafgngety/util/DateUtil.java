/*
 * Parses date strings with a pattern given by the caller and measures the gap between two dates in
 * whole minutes.
 */
package com.jalvevex.chanafgngety.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期的解析与比较(预约时间)
 */
public class DateUtil {

	/**
	 * 按格式解析日期,解析不了时返回null
	 */
	public static Date stringToDate(String text, String pattern) {
		try {
			// A failed parse returns null, which compareMin cannot take, so callers check the
			// result first.
			return new SimpleDateFormat(pattern).parse(text);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 从from到to相差的分钟数,to在from之前时为负数
	 */
	public static long compareMin(Date from, Date to) {
		// Long division truncates toward zero: 90 seconds gives 1, and minus 90 seconds gives -1.
		return (to.getTime() - from.getTime()) / (60 * 1000);
	}
}
