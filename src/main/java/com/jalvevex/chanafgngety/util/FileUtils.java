/*
 * Provides file helpers. A lazily created singleton returns the app's folder on external storage
 * and deletes files or whole directory trees. Two static helpers total a tree's size in bytes and
 * format a byte count with binary units.
 */
package com.jalvevex.chanafgngety.util;

import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件工具类:目录大小、删除、应用的文件根目录
 */
public class FileUtils {
	private static final String BASE_DIR_NAME = "chanafgngety";

	private static FileUtils mInstance;

	private FileUtils() {
	}

	/**
	 * synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized FileUtils getInst() {
		if (mInstance == null) {
			mInstance = new FileUtils();
		}
		return mInstance;
	}

	/**
	 * 应用在外部存储上的根目录,例如 /sdcard/chanafgngety
	 */
	public String getBasePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + BASE_DIR_NAME;
	}

	/**
	 * 删除文件;目录连同其中的全部内容一起删除
	 */
	public void delete(File file) {
		// A null or missing file is ignored, so deleting the same path twice does nothing the
		// second time.
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					// Children are removed depth-first before the directory itself, because
					// File.delete cannot remove a directory that still has entries.
					delete(child);
				}
			}
		}
		file.delete();
	}

	/**
	 * 文件或目录(含子目录)的总字节数
	 */
	public static long getDirSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// Recursion adds the length of every regular file; directories themselves add
				// nothing.
				size += getDirSize(child);
			}
		}
		return size;
	}

	/**
	 * 字节数转为可读的大小,例如 1536 得到 "1.50KB"
	 */
	public static String getFormatSize(long size) {
		// Each unit step divides by 1024. 1023 bytes stays "1023B", and 2,621,440 bytes gives 2.5
		// MB, shown as "2.50MB".
		double kiloByte = size / 1024d;
		if (kiloByte < 1) {
			return size + "B";
		}
		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
		}
		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
		}
		return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
	}
}
