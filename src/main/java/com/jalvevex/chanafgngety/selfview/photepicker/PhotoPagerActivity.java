/*
 * Shows a full-screen, swipeable viewer for the image paths or URLs passed in the intent, opening
 * at the given index. The single photos list feeds the adapter's page count and images, the
 * "n/total" title, and the returned result. Deleting removes the current entry, forces every page
 * to rebuild, and closes the screen once the list is empty. Every exit through the back key or the
 * back icon returns the remaining list with RESULT_OK.
 */
package com.jalvevex.chanafgngety.selfview.photepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.chanafgngety.R;

import java.util.ArrayList;

/**
 * 大图浏览：左右滑动查看 "photos" 中的图片（本地路径或网络地址），从 "current_item" 开始。
 * "editable" 为 true 时可删除当前图片，返回时以 "photos" 带回剩下的图片(RESULT_OK)。
 */
public class PhotoPagerActivity extends Activity {

	public final static String EXTRA_CURRENT_ITEM = "current_item";
	public final static String EXTRA_PHOTOS = "photos";
	public final static String EXTRA_EDITABLE = "editable";

	private ArrayList<String> photos;
	private ViewPager photo_vp;
	private TextView photo_title_tv;
	private PhotoPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_pager);

		photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
		// A missing extra becomes an empty list, so getCount and updateTitle never touch a null
		// list.
		if (photos == null) {
			photos = new ArrayList<>();
		}
		int currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
		boolean editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, false);

		ImageView photo_back_iv = (ImageView) findViewById(R.id.photo_back_iv);
		TextView photo_delete_tv = (TextView) findViewById(R.id.photo_delete_tv);
		photo_title_tv = (TextView) findViewById(R.id.photo_title_tv);
		photo_vp = (ViewPager) findViewById(R.id.photo_vp);

		adapter = new PhotoPagerAdapter();
		photo_vp.setAdapter(adapter);
		// The adapter is set first so the starting index has pages to select. The title is then
		// set once by hand because the page listener is only attached afterwards.
		photo_vp.setCurrentItem(currentItem);
		updateTitle();
		photo_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateTitle();
			}
		});

		photo_back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		photo_delete_tv.setVisibility(editable ? View.VISIBLE : View.GONE);
		photo_delete_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This removes by index, not by value, so if a path appears twice only the page on
				// screen is deleted. For example, deleting page 3 of 5 leaves 4 entries, the pager
				// stays at index 2 (which now shows the old page 4), and the title reads "3/4".
				photos.remove(photo_vp.getCurrentItem());
				// Deleting the last photo ends the screen at once and returns an empty list; the
				// return skips refreshing a pager that has no pages.
				if (photos.isEmpty()) {
					onBackPressed();
					return;
				}
				adapter.notifyDataSetChanged();
				updateTitle();
			}
		});
	}

	private void updateTitle() {
		// The pager index is zero-based, so adding 1 gives the position shown to the user; index 0
		// of 4 photos shows "1/4".
		photo_title_tv.setText((photo_vp.getCurrentItem() + 1) + "/" + photos.size());
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The list goes back on every back press, including when nothing was deleted or the viewer
		// was not editable.
		intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	/**
	 * Reads the outer photos list directly, so changes to that list appear only after
	 * notifyDataSetChanged.
	 */
	private class PhotoPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so comparing identity
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(PhotoPagerActivity.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Glide accepts a local path or a URL given as a string; the same default image is
			// shown while loading and on failure.
			Glide.with(PhotoPagerActivity.this).load(photos.get(position))
					.placeholder(R.drawable.def_photo).error(R.drawable.def_photo)
					.into(imageView);
			container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * 删除图片后让所有页重新创建
		 */
		@Override
		public int getItemPosition(Object object) {
			// Removing a photo shifts every later index, so reporting each page as gone makes the
			// pager destroy and re-instantiate each page rather than keep a stale image at a
			// shifted position.
			return POSITION_NONE;
		}
	}
}
