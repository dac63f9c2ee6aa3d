/*
 * Supplies one banner page: createView builds a stretched ImageView and UpdateUI fills it, so
 * createView must run before UpdateUI.
 */
package com.jalvevex.chanafgngety.selfview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图的一页：data 是图片地址（网络地址或 "drawable://资源id"），纯数字时当作本地资源id
 */
public class NetworkImageHolderView implements Holder<String> {

	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, String data) {
		// isEmpty is checked first because isDigitsOnly is true for an empty string; "123" goes to
		// setImageResource, anything else to ImageLoader, and digits above 2147483647 make
		// parseInt throw NumberFormatException.
		if (!TextUtils.isEmpty(data) && TextUtils.isDigitsOnly(data)) {
			imageView.setImageResource(Integer.parseInt(data));
		} else {
			ImageLoader.getInstance().displayImage(data, imageView);
		}
	}
}
