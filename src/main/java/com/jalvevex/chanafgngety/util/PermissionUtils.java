/*
 * Checks and requests the read-external-storage runtime permission. The constructor puts the
 * activity into a static field, and the static request method reads that field. A PermissionUtils
 * must therefore be constructed for the current screen first; otherwise the method works on
 * whichever activity was stored last.
 */
package com.jalvevex.chanafgngety.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限:先 new PermissionUtils(activity) 记下当前界面,再调用申请方法
 */
public class PermissionUtils {
	private static Activity mActivity;

	public PermissionUtils(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 已有读存储权限时返回true;否则向系统申请(结果回到 onRequestPermissionsResult 的 requestCode)并返回false
	 */
	public static boolean requestReadSDCardPermissions(int requestCode) {
		if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
		return false;
	}
}
