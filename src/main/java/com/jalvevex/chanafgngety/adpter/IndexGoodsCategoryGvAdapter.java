/*
 * Grid adapter that shows one category name per cell and reports cell taps, with the cell's
 * position, to an optional ItemMultClickListener. getView inflates a cell only when no recycled
 * view is given and keeps its TextView in a ViewHolder tag. On every call it sets the name and a
 * new click handler again, so a recycled cell never keeps the data or position of the cell it
 * showed before. The handler reads mItemClickListener when it is tapped, so a listener set after
 * binding still receives clicks.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.activity.interfaces.ItemMultClickListener;
import com.jalvevex.chanafgngety.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * 首页商品分类网格Adapter
 */
public class IndexGoodsCategoryGvAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<IndexGoodsCategoryBean.DataEntity> listData;
	private ItemMultClickListener mItemClickListener;

	/**
	 * The list is stored as given, not copied, so changes the caller makes to it appear after
	 * notifyDataSetChanged.
	 */
	public IndexGoodsCategoryGvAdapter(Context context, List<IndexGoodsCategoryBean.DataEntity> list) {
		layoutInflater = LayoutInflater.from(context);
		this.listData = list;
	}

	public void setItemClickListener(ItemMultClickListener listener) {
		mItemClickListener = listener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid draws nothing instead of throwing.
		return listData != null ? listData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell cells apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_index_goods_category_gv, null);
			holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_name_tv.setText(listData.get(position).getName());
		// The handler captures this call's position, which is why it is replaced on each bind
		// rather than set once at inflation.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		return convertView;
	}

	public class ViewHolder {
		public TextView item_name_tv;
	}
}
