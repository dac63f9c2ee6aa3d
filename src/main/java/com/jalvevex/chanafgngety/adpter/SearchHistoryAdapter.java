/*
 * Search-history cells built on TimeSelectGvAdapter's cells. addAll empties the inherited listData
 * before handing the new items to the parent's addAll. getItem returns the stored string, and each
 * cell forwards its tap and position to the inherited mItemClickListener when one is set.
 */
package com.jalvevex.chanafgngety.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 搜索历史Adapter：沿用 TimeSelectGvAdapter 的标签样式，getItem 返回历史内容
 */
public class SearchHistoryAdapter extends TimeSelectGvAdapter {

	public SearchHistoryAdapter(Context mContext, List<String> listData) {
		super(mContext, listData);
	}

	/**
	 * 用新的历史替换当前列表，传入空列表即清空
	 */
	@Override
	public void addAll(List<String> info) {
		// The clear runs before super.addAll, so the parent receives an empty list to fill.
		listData.clear();
		super.addAll(info);
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The listener is set after the parent's getView, so it replaces any click listener the
		// parent set on the same view.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
		return view;
	}
}
