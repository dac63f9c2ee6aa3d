/*
 * Requests the camera, write-storage or location permission at start-up, each under its own
 * request code so the screen's onRequestPermissionsResult can tell the answers apart. The public
 * methods only choose the permission array and the code, and requestIfDenied does the check and
 * the request. Nothing is returned, so a caller learns the outcome only from that callback.
 */
package com.jalvevex.chanafgngety.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 启动时的权限申请。未授权时向系统申请,结果回到界面的 onRequestPermissionsResult:
 * 0x90 相机,0x91 存储,0x94 定位。已授权时什么都不做。
 */
public class PermissionUtils2 {
	private static final int REQUEST_CODE_CAMERA = 0x90;
	private static final int REQUEST_CODE_WRITE_STORAGE = 0x91;
	private static final int REQUEST_CODE_LOCATION = 0x94;

	public static void checkCameraPermission(Activity activity) {
		requestIfDenied(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
	}

	public static void checkWriteStoragePermission(Activity activity) {
		requestIfDenied(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
	}

	public static void checkLocationPermission(Activity activity) {
		requestIfDenied(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
	}

	private static void requestIfDenied(Activity activity, String[] permissions, int requestCode) {
		// Only the first entry is checked: if fine location is granted, coarse location is not
		// looked at; if it is not granted, both are requested in one call.
		if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, permissions, requestCode);
		}
	}
}
