/*
 * Shows product attributes, one row each, as a title plus option tags laid out three per line, and
 * records one chosen option per row. initSelectProMap must be called with the same list before the
 * first getView, because getView reads selectProMap at the row's position and throws if that entry
 * is missing. Tapping a tag replaces the row's LableBean with one holding the tag's text, redraws
 * the list so that tag shows white text on main_bg, and passes the option index and row index to
 * an optional ItemMoreClickListener. getSelectProMap returns a new list holding the same LableBean
 * objects.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.chanafgngety.bean.LableBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品属性选择Adapter。每一行是一个属性："type" 为属性名，"lable" 为可选的值(List&lt;String&gt;)。
 * 每行的选择记在一个 LableBean 里：id 为属性名，name 为选中的值（未选为 ""）。
 */
public class PropertyAdapter extends BaseAdapter {

	/** 每行标签的列数 */
	private static final int COLUMNS = 3;

	private Context mContext;
	private LayoutInflater layoutInflater;
	private ArrayList<HashMap<String, Object>> listData;
	/**
	 * Holds one entry per row, in row order. getView and the click handler both index it by row
	 * position.
	 */
	private List<LableBean> selectProMap = new ArrayList<>();
	private ItemMoreClickListener mItemClickListener;

	public PropertyAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
		this.mContext = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.listData = list;
	}

	/**
	 * 每个属性放一个未选中的 LableBean
	 */
	public void initSelectProMap(ArrayList<HashMap<String, Object>> list) {
		// Because the list is cleared first, calling this again resets every choice to "" instead
		// of appending more rows.
		selectProMap.clear();
		for (int i = 0; i < list.size(); i++) {
			// The "type" value is cast to String, so each row map must hold a String under that
			// key.
			selectProMap.add(new LableBean((String) list.get(i).get("type"), ""));
		}
	}

	/**
	 * 当前各属性的选择（副本）
	 */
	public List<LableBean> getSelectProMap() {
		return new ArrayList<>(selectProMap);
	}

	public void setItemClickListener(ItemMoreClickListener listener) {
		mItemClickListener = listener;
	}

	@Override
	public int getCount() {
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_property_lv, null);
			holder.item_type_tv = (TextView) convertView.findViewById(R.id.item_type_tv);
			holder.item_lable_linear = (LinearLayout) convertView.findViewById(R.id.item_lable_linear);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The "lable" value is cast unchecked to List<String>, so a wrong element type fails only
		// when an element is read.
		final String type = (String) listData.get(position).get("type");
		List<String> lables = (List<String>) listData.get(position).get("lable");
		// Selection is matched by text, so two tags with the same text in one row are both
		// highlighted.
		String selected = selectProMap.get(position).getName();
		holder.item_type_tv.setText(type);

		// 标签按 COLUMNS 个一行排开
		holder.item_lable_linear.removeAllViews();
		LinearLayout line = null;
		for (int i = 0; i < lables.size(); i++) {
			// Every third index starts a new horizontal line. With 7 tags, lines start at i = 0, 3
			// and 6.
			if (i % COLUMNS == 0) {
				line = new LinearLayout(mContext);
				line.setOrientation(LinearLayout.HORIZONTAL);
				holder.item_lable_linear.addView(line);
			}
			final int choice = i;
			final String lable = lables.get(i);
			TextView lable_tv = new TextView(mContext);
			// Width 0 with weight 1 makes the tags on a line share its width equally.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			int margin = dp(4);
			params.setMargins(margin, margin, margin, margin);
			lable_tv.setLayoutParams(params);
			lable_tv.setGravity(Gravity.CENTER);
			lable_tv.setPadding(dp(4), dp(6), dp(4), dp(6));
			lable_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			lable_tv.setText(lable);
			if (lable.equals(selected)) {
				lable_tv.setTextColor(mContext.getResources().getColor(R.color.white));
				lable_tv.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
			} else {
				lable_tv.setTextColor(mContext.getResources().getColor(R.color.text_font_black));
				lable_tv.setBackgroundColor(mContext.getResources().getColor(R.color.main_gray));
			}
			lable_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The choice is stored by the tag's text; its index is only passed to the
					// listener.
					selectProMap.set(position, new LableBean(type, lable));
					// The refresh makes getView repaint every row, which is how the previously
					// chosen tag loses its highlight.
					notifyDataSetChanged();
					if (mItemClickListener != null) {
						mItemClickListener.onItemSubViewClick(choice, position);
					}
				}
			});
			line.addView(lable_tv);
		}
		// 最后一行补空位，保持每个标签等宽
		if (line != null) {
			// With 7 tags, 7 % 3 = 1, so i runs over 1 and 2 and adds two empty views. When the
			// count is a multiple of 3, i starts at 0 and the i != 0 test skips the loop.
			for (int i = lables.size() % COLUMNS; i != 0 && i < COLUMNS; i++) {
				// The filler uses the same weight and side margins as a real tag, so it takes the
				// same width.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, 1);
				params.setMargins(dp(4), 0, dp(4), 0);
				View empty = new View(mContext);
				empty.setLayoutParams(params);
				line.addView(empty);
			}
		}
		return convertView;
	}

	private int dp(int value) {
		// Converts dp to pixels and rounds by adding 0.5 before truncating. For example, dp(4) at
		// density 2.625 gives 10.5 + 0.5 = 11 pixels.
		return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
	}

	public class ViewHolder {
		public TextView item_type_tv;
		public LinearLayout item_lable_linear;
	}
}
