/*
 * Encodes content into a QR bit matrix with zxing, then fills a pixel array from that matrix, or
 * from a scaled logo inside a centred square, and copies the array into an ARGB_8888 bitmap.
 */
package com.jalvevex.chanafgngety.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRUtils {

	/**
	 * 生成 width x height 的二维码图片,logo(可为null)画在正中,边长为 2 * logoHalfWidth。
	 * 用最高纠错级别,中间被logo盖住仍可识别。
	 */
	public static Bitmap createCode(String content, Bitmap logo, BarcodeFormat format, int width, int height, int logoHalfWidth) throws WriterException {
		Map<EncodeHintType, Object> hints = new HashMap<>();
		// UTF-8 lets non-ASCII content encode, level H adds the most redundancy so the
		// logo-covered centre still decodes, and margin 1 keeps a one-module quiet zone.
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix = new QRCodeWriter().encode(content, format, width, height, hints);

		Bitmap scaledLogo = null;
		if (logo != null) {
			scaledLogo = Bitmap.createScaledBitmap(logo, logoHalfWidth * 2, logoHalfWidth * 2, true);
		}
		int centerX = width / 2;
		int centerY = height / 2;
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Example: a 400x400 code with logoHalfWidth 40 has its centre at 200, so logo
				// pixels fill x and y from 160 to 239; x=160 reads logo column 0 and x=239 reads
				// column 79, the last column of the 80-pixel scaled logo.
				if (scaledLogo != null
						&& x >= centerX - logoHalfWidth && x < centerX + logoHalfWidth
						&& y >= centerY - logoHalfWidth && y < centerY + logoHalfWidth) {
					int color = scaledLogo.getPixel(x - centerX + logoHalfWidth, y - centerY + logoHalfWidth);
					// logo的透明部分显示为白色
					pixels[y * width + x] = (color >>> 24) == 0 ? 0xffffffff : color;
				} else {
					pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
