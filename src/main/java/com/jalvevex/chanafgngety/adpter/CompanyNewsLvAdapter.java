/*
 * Binds a list of news entries to rows that show only the title, and reports a row tap to the
 * listener with the row position. The adapter keeps the caller's list itself, so addAll and
 * clearAll change that list and then refresh the view.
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
import com.jalvevex.chanafgngety.bean.CompanyNewsBean;

import java.util.List;

/**
 * 公司资讯列表Adapter，点击一行打开该条资讯
 */
public class CompanyNewsLvAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private List<CompanyNewsBean.DataEntity.DatasEntity> listData;
	private ItemMultClickListener mItemClickListener;

	public CompanyNewsLvAdapter(Context context, List<CompanyNewsBean.DataEntity.DatasEntity> listAr) {
		layoutInflater = LayoutInflater.from(context);
		this.listData = listAr;
	}

	public void addAll(List<CompanyNewsBean.DataEntity.DatasEntity> info) {
		listData.addAll(info);
		notifyDataSetChanged();
	}

	public void setItemClickListener(ItemMultClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list shows as an empty list instead of failing.
		return listData != null ? listData.size() : 0;
	}

	public Object getItem(int position) {
		return listData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are inflated only when no recycled view is given; the holder saves repeated
		// lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_company_news_lv, null);
			holder.item_news_title_tv = (TextView) convertView.findViewById(R.id.item_news_title_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_news_title_tv.setText(listData.get(position).getTitle());
		// The listener is set again on each bind so a recycled row reports its current position;
		// taps before setItemClickListener do nothing.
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
		public TextView item_news_title_tv;
	}
}
