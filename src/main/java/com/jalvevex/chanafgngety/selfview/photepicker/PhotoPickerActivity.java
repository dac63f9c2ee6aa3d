/*
 * Shows a grid of every image in the external media store, newest first. Tapping a photo toggles
 * it in or out of a selection capped at a count taken from the intent, which defaults to 9.
 * allPhotos is filled once in onCreate. selectedPhotos is the shared state read by both the check
 * marks and the done label, so every change to it is followed by notifyDataSetChanged and
 * updateDoneText. Tapping done returns the selected paths with RESULT_OK; the back icon finishes
 * without setting a result.
 */
package com.jalvevex.chanafgngety.selfview.photepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择页：列出手机里的图片，最多勾选 EXTRA_MAX_COUNT 张，
 * 点"完成"后以 "SELECTED_PHOTOS"(ArrayList&lt;String&gt; 文件路径) 返回 RESULT_OK
 */
public class PhotoPickerActivity extends Activity {

	public final static String EXTRA_MAX_COUNT = "MAX_COUNT";
	public final static String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
	public final static int DEFAULT_MAX_COUNT = 9;

	/**
	 * The intent value is used as given; with 0 or less, the limit check in the click handler
	 * rejects every new selection.
	 */
	private int maxCount;
	private List<String> allPhotos = new ArrayList<>();
	/**
	 * Kept in the order the photos were tapped, so the returned list follows tap order rather than
	 * grid order.
	 */
	private ArrayList<String> selectedPhotos = new ArrayList<>();
	private PhotoGridAdapter adapter;
	private TextView photo_done_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_picker);
		maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);

		ImageView photo_back_iv = (ImageView) findViewById(R.id.photo_back_iv);
		photo_done_tv = (TextView) findViewById(R.id.photo_done_tv);
		GridView photo_gv = (GridView) findViewById(R.id.photo_gv);

		// Photos load synchronously before the adapter is set, and nothing notifies the adapter
		// after loading, so the grid's first pass must already see the full list.
		loadPhotos();
		adapter = new PhotoGridAdapter(this);
		photo_gv.setAdapter(adapter);
		updateDoneText();

		photo_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = allPhotos.get(position);
				// A checked photo can always be unchecked, even at the limit. An unchecked photo
				// at the limit only triggers the toast and returns before any redraw; with a
				// maximum of 9 and 9 already chosen, tapping a tenth leaves the label at 9/9.
				if (selectedPhotos.contains(path)) {
					selectedPhotos.remove(path);
				} else if (selectedPhotos.size() >= maxCount) {
					ToastUtil.DisplayToast(PhotoPickerActivity.this, "最多只能选择" + maxCount + "张图片");
					return;
				} else {
					selectedPhotos.add(path);
				}
				adapter.notifyDataSetChanged();
				updateDoneText();
			}
		});
		photo_back_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
				finish();
			}
		});
		photo_done_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selectedPhotos);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * 从媒体库读出所有图片的文件路径，最新的在前
	 */
	private void loadPhotos() {
		// Only the DATA column is requested, so column 0 in the loop below is the file path.
		// Ordering by DATE_ADDED descending puts the newest images first.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves allPhotos empty and the grid blank.
		if (cursor == null) {
			return;
		}
		while (cursor.moveToNext()) {
			allPhotos.add(cursor.getString(0));
		}
		cursor.close();
	}

	private void updateDoneText() {
		// For example, two photos selected with the default limit shows the done text followed by
		// (2/9).
		photo_done_tv.setText("完成(" + selectedPhotos.size() + "/" + maxCount + ")");
	}

	private class PhotoGridAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;

		PhotoGridAdapter(Context context) {
			layoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return allPhotos.size();
		}

		@Override
		public Object getItem(int position) {
			return allPhotos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled cell reuses the holder stored in its tag, so findViewById runs only when
			// a cell is first inflated.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = layoutInflater.inflate(R.layout.item_photo_picker_gv, null);
				holder.item_photo_iv = (ImageView) convertView.findViewById(R.id.item_photo_iv);
				holder.item_photo_check_iv = (ImageView) convertView.findViewById(R.id.item_photo_check_iv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String path = allPhotos.get(position);
			// The path is loaded as a File. thumbnail(0.3f) first shows a copy at 30% of the
			// target size while the full image loads.
			Glide.with(PhotoPickerActivity.this).load(new File(path))
					.centerCrop()
					.thumbnail(0.3f)
					.placeholder(R.drawable.def_photo).error(R.drawable.def_photo)
					.into(holder.item_photo_iv);
			// The check icon is set on every bind, so a recycled cell never keeps the previous
			// photo's selection state.
			holder.item_photo_check_iv.setImageResource(selectedPhotos.contains(path)
					? R.drawable.icon_selected_red : R.drawable.icon_select_normal);
			return convertView;
		}
	}

	/**
	 * Holds the two image views of one grid cell and is attached to the cell through setTag.
	 */
	private class ViewHolder {
		ImageView item_photo_iv;
		ImageView item_photo_check_iv;
	}
}
