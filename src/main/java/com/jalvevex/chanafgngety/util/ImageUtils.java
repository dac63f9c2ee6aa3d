/*
 * Prepares photos for upload. The decode method reads the EXIF orientation, decodes with a
 * power-of-two subsample chosen against the rotated bounds, then scales down and rotates with one
 * matrix. The save method writes a bitmap as a JPEG at quality 90, either to a given file or to a
 * time-named file in a given folder.
 */
package com.jalvevex.chanafgngety.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类:上传前按最大尺寸解码、按拍摄方向转正并保存
 */
public class ImageUtils {

	/**
	 * 解码图片,按EXIF方向转正,并缩小到不超过 maxWidth x maxHeight(不放大)。
	 * 无法解码时返回null。
	 */
	public static Bitmap decodeBitmapWithOrientationMax(String pathName, int maxWidth, int maxHeight) {
		int degree = getImageDegree(pathName);
		// 转90/270度时,原图的宽对应转正后的高
		int boundWidth = maxWidth;
		int boundHeight = maxHeight;
		if (degree == 90 || degree == 270) {
			boundWidth = maxHeight;
			boundHeight = maxWidth;
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight and loads no
		// pixels. For an unreadable file both are -1, so the loop below does not run and the full
		// decode returns null.
		BitmapFactory.decodeFile(pathName, options);
		int sampleSize = 1;
		// The sample doubles only while both halved sides still reach the bounds, so the decoded
		// image stays at least as large as the bounds and the matrix does the exact fit. For
		// example, 4000x3000 against 1024x768 stops at sample 2 (2000x1500), since 4000/4 = 1000
		// is below 1024.
		while (options.outWidth / (sampleSize * 2) >= boundWidth
				&& options.outHeight / (sampleSize * 2) >= boundHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		if (bitmap == null) {
			return null;
		}

		Matrix matrix = new Matrix();
		// The bounds are already swapped for 90 and 270 degrees, so scaling before rotating gives
		// a result within maxWidth x maxHeight. A scale of 1 or more is skipped, so images are
		// never enlarged; in the example above, min(1024/2000, 768/1500) = 0.512 gives 1024x768.
		float scale = Math.min((float) boundWidth / bitmap.getWidth(), (float) boundHeight / bitmap.getHeight());
		if (scale < 1) {
			matrix.postScale(scale, scale);
		}
		if (degree != 0) {
			matrix.postRotate(degree);
		}
		// An identity matrix means neither scaling nor rotation is needed, so the decoded bitmap
		// is returned without a copy.
		if (matrix.isIdentity()) {
			return bitmap;
		}
		// createBitmap can hand back the same object, so the source is recycled only when a new
		// bitmap was made.
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		if (result != bitmap) {
			bitmap.recycle();
		}
		return result;
	}

	/**
	 * 读取图片EXIF中的旋转角度(0/90/180/270)
	 */
	private static int getImageDegree(String pathName) {
		try {
			ExifInterface exif = new ExifInterface(pathName);
			// A missing tag counts as normal and gives 0 degrees; orientations other than the
			// three rotations also fall through to 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				default:
					return 0;
			}
		} catch (IOException e) {
			// Unreadable EXIF data is treated as upright.
			return 0;
		}
	}

	/**
	 * 把图片以JPEG保存。isDir为true时 path 是目录,在其中新建以毫秒时间命名的文件;
	 * 否则 path 就是文件路径。返回保存的文件。
	 */
	public static File saveToFile2(String path, boolean isDir, Bitmap bitmap) throws IOException {
		if (bitmap == null) {
			throw new IOException("bitmap is null, path=" + path);
		}
		File file;
		if (isDir) {
			File dir = new File(path);
			// The exists check comes first because mkdirs returns false for a directory that is
			// already there.
			if (!dir.exists() && !dir.mkdirs()) {
				throw new IOException("cannot create directory " + path);
			}
			file = new File(dir, System.currentTimeMillis() + ".jpg");
		} else {
			file = new File(path);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists() && !parent.mkdirs()) {
				throw new IOException("cannot create directory " + parent);
			}
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			// The stream is closed in finally so the file handle is released even if compress or
			// flush throws.
			out.close();
		}
		return file;
	}
}
