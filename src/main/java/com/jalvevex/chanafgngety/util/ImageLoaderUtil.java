package com.jalvevex.chanafgngety.util;

import com.jalvevex.chanafgngety.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * ImageLoader的显示选项
 */
public class ImageLoaderUtil {

	/**
	 * 圆形头像:加载中、空地址、失败时都显示默认头像
	 */
	public static DisplayImageOptions mAvatorIconLoaderOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_default_avatar)
			.showImageForEmptyUri(R.drawable.icon_default_avatar)
			.showImageOnFail(R.drawable.icon_default_avatar)
			.cacheInMemory(true).cacheOnDisk(false)
			.resetViewBeforeLoading(false)
			.displayer(new RoundedBitmapDisplayer(100)).build();
}
