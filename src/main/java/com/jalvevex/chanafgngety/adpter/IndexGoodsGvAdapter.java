/*
 * Grid adapter whose cell count is the only thing taken from its list. getView inflates the cell
 * layout when no recycled view is given and returns it without binding any item, so every cell is
 * identical. A null list yields no cells.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvevex.chanafgngety.R;
import com.jalvevex.chanafgngety.bean.IndexGoodsBean;

import java.util.List;

/**
 * 首页分组里的商品网格Adapter（嵌在 IndexGoodsGroupingLvAdapter 的每一行里）。
 * IndexGoodsBean 不带任何字段，所以每格只显示默认商品图。
 */
public class IndexGoodsGvAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<IndexGoodsBean> listData;

	public IndexGoodsGvAdapter(Context context, List<IndexGoodsBean> list) {
		layoutInflater = LayoutInflater.from(context);
		this.listData = list;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is returned as it is, because there is no per-item data to put into it.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_index_goods_gv, null);
		}
		return convertView;
	}
}
