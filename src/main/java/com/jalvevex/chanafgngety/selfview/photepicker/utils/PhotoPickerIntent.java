/*
 * An Intent preset to launch PhotoPickerActivity. setPhotoCount stores the selection limit under
 * the key the picker reads; if it is left unset, the picker uses its default of 9.
 */
package com.jalvevex.chanafgngety.selfview.photepicker.utils;

import android.content.Context;
import android.content.Intent;

import com.jalvevex.chanafgngety.selfview.photepicker.PhotoPickerActivity;

/**
 * 打开图片选择页的Intent，选择结果在 "SELECTED_PHOTOS" 中返回
 */
public class PhotoPickerIntent extends Intent {

	public PhotoPickerIntent(Context packageContext) {
		super(packageContext, PhotoPickerActivity.class);
	}

	/**
	 * 最多可选的张数
	 */
	public void setPhotoCount(int photoCount) {
		this.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
	}
}
